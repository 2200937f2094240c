/*
 * A reducer that shows the loading cover when isLoading is true, and clears any cover, including
 * an error cover, when it is false.
 */
package ru.garrorel.cc3.presentation.profile.transfer.managing.account

import ru.garrorel.cc3.presentation.profile.transfer.managing.account.State.CoverState

internal class SetLoadingState(private val isLoading: Boolean) : (State) -> State {

    override fun invoke(state: State): State {
        return state.copy(coverState = if (isLoading) CoverState.Loading else null)
    }
}
