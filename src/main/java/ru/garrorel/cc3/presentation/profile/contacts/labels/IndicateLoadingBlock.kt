/*
 * Configures a loading builder. Loading toggles become cover-state updates and errors become an
 * error cover, and both are routed through the view model's state helper.
 */
package ru.garrorel.cc3.presentation.profile.contacts.labels

import ru.garrorel.cc3.presentation.base.extensions.LoadingBuilder

class IndicateLoadingBlock(
    private val viewModel: ContactLabelsViewModel,
) : (LoadingBuilder<Pair<(State) -> State, List<(State) -> Effect>>>) -> Unit {
    override fun invoke(indicateLoading: LoadingBuilder<Pair<(State) -> State, List<(State) -> Effect>>>) {
        with(indicateLoading) {
            // Toggle receives the loading flag and error receives the failure. Each returns a
            // state-update and effects pair.
            toggle(ToggleLoadingState(viewModel))
            error(ShowErrorState(viewModel))
        }
    }
}
