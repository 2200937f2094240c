/*
 * Converts the loading flag from the loading wrapper into a reducer. True shows the loading cover
 * and false clears any cover, the same change as SetLoadingState but written inline.
 */
package ru.garrorel.cc3.presentation.profile.transfer.managing.account

import ru.garrorel.cc3.presentation.profile.transfer.managing.account.State.CoverState

internal class ToggleLoadingHandler(private val viewModel: TransferAccountViewModel) : (Boolean) -> Pair<(State) -> State, List<(State) -> Effect>> {

    override fun invoke(isLoading: Boolean): Pair<(State) -> State, List<(State) -> Effect>> {
        return viewModel.state { copy(coverState = if (isLoading) CoverState.Loading else null) }
    }
}
