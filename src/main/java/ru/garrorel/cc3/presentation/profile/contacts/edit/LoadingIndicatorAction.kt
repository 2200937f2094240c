/*
 * Configures a LoadingBuilder for this screen: the toggle callback shows or clears the loading
 * cover, and the error callback shows the error cover.
 */
package ru.garrorel.cc3.presentation.profile.contacts.edit

import ru.garrorel.cc3.presentation.base.extensions.LoadingBuilder

class LoadingIndicatorAction(private val model: ContactEditViewModel) : (LoadingBuilder<Pair<State.() -> State, List<State.() -> Effect>>>) -> Unit {

    override fun invoke(indicateLoading: LoadingBuilder<Pair<State.() -> State, List<State.() -> Effect>>>) {
        // Both callbacks build their updates through the same view model.
        indicateLoading.toggle(LoadingToggleAction(model))
        indicateLoading.error(LoadingErrorAction(model))
    }
}
