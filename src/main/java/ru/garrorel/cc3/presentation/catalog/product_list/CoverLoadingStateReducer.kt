/*
 * Reducer that shows loading placeholders in the cover while loading, and sets the cover to null
 * otherwise.
 */
package ru.garrorel.cc3.presentation.catalog.product_list

@Suppress("NewApi")
internal class CoverLoadingStateReducer(
    private val isLoading: Boolean,
) : (State) -> State {
    override fun invoke(state: State): State =
        state.copy(coverState = if (isLoading) State.CoverState.LoadingPlaceholders else null)
}
