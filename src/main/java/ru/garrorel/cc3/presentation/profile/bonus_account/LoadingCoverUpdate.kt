/*
 * Shows the Loading cover when true and clears the cover to null when false.
 */
package ru.garrorel.cc3.presentation.profile.bonus_account

internal class LoadingCoverUpdate(
    private val loading: Boolean
) :
    (State) -> State {

    override fun invoke(state: State) =
        state.copy(coverState = if (loading) State.CoverState.Loading else null)
}
