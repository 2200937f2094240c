/*
 * Reducer that sets the cover to loading placeholders while loading and clears it otherwise.
 */
package ru.garrorel.cc3.presentation.catalog.product_details

internal class CoverStateUpdate(
    private val isLoading: Boolean
) : ((State) -> State) {
    override fun invoke(state: State) =
        state.copy(
            coverState = if (isLoading)
                State.CoverState.LoadingPlaceholders
            else null
        )
}
