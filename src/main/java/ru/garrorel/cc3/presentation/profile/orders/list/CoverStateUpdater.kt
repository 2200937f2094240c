/*
 * Shows the Loading cover while loading is true; false sets the cover to null, which also clears
 * any Error cover.
 */
package ru.garrorel.cc3.presentation.profile.orders.list

internal class CoverStateUpdater(
    private val isLoading: Boolean
) : (State) -> State {

    //region --- Invoke ---

    override fun invoke(state: State): State = state.copy(
        coverState = if (isLoading) State.CoverState.Loading else null
    )

    //endregion --- Invoke ---
}
