/*
 * Reducer that shows the loading cover while loading; when loading is false it sets the cover to
 * null, which also removes any error cover.
 */
package ru.garrorel.cc3.presentation.delivery.deliveries

internal class CoverLoadingState(
    private val isLoading: Boolean,
) : (State) -> State {

    override fun invoke(state: State) = state.copy(
        coverState = if (isLoading) State.CoverState.Loading else null,
    )
}
