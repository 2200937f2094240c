/*
 * Sets up a loading builder for the screen's flow, with both callbacks sharing one view model.
 * Loading toggles go through ToggleLoadingAction, which sets or clears the Loading cover state.
 * Errors go through ErrorSnapshotAction, which clears the cover and emits a toast and a
 * navigate-to-cart effect.
 */
package ru.garrorel.cc3.presentation.profile.orders.details

import ru.garrorel.cc3.presentation.base.extensions.LoadingBuilder

internal class LoadingBuilderHandler(
    private val viewModel: OrderDetailsViewModel,
)
    : (LoadingBuilder<Pair<(State) -> State, List<(State) -> Effect>>>) -> Unit {
        override fun invoke(
            builder: LoadingBuilder<Pair<(State) -> State, List<(State) -> Effect>>>
        ) {
            builder.toggle(
                ToggleLoadingAction(viewModel)
            )
            builder.error(
                ErrorSnapshotAction(viewModel)
            )
        }
}
