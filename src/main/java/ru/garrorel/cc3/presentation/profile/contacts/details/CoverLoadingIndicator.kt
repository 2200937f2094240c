/*
 * Fills a LoadingBuilder for the cover. The toggle hook gets the view model's state update from
 * ToggleCoverLoading, and the error hook gets the one from ShowCoverError.
 */
package ru.garrorel.cc3.presentation.profile.contacts.details

import ru.garrorel.cc3.presentation.base.extensions.LoadingBuilder

class CoverLoadingIndicator(
    private val model: ContactDetailsViewModel
) : (LoadingBuilder<Pair<State.() -> State, List<State.() -> Effect>>>) -> Unit {
    override fun invoke(
        p1: LoadingBuilder<Pair<State.() -> State, List<State.() -> Effect>>>
    ) {
        with(p1) {
            toggle(ToggleCoverLoading(model))
            error(ShowCoverError(model))
        }
    }
}
