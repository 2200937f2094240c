/*
 * Configures the LoadingBuilder used for contact loads. Its toggle callback shows or clears the
 * loading cover, and its error callback shows an error cover whose retry intent is
 * FirstBindIntent.
 */
package ru.garrorel.cc3.presentation.profile.contacts.list

import ru.garrorel.cc3.presentation.base.extensions.LoadingBuilder

internal class LoadingIndicator(
    private val model: ContactListViewModel,
) : (LoadingBuilder<Pair<State.() -> State, List<State.() -> Effect>>>) -> Unit {

    override operator fun invoke(
        indicateLoading: LoadingBuilder<Pair<State.() -> State, List<State.() -> Effect>>>,
    ) {
        indicateLoading.toggle(LoadingToggleAction(model))
        indicateLoading.error(ErrorStateAction(model))
    }

}
