package ru.garrorel.cc3.presentation.profile.transfer.managing.account

internal class ToggleLoadingAction(private val viewModel: TransferAccountViewModel) : (Boolean) -> Pair<(State) -> State, List<(State) -> Effect>> {

    override fun invoke(isLoading: Boolean): Pair<(State) -> State, List<(State) -> Effect>> {
        // Same state change as ToggleLoadingHandler, delegated to the reusable CoverStateUpdate
        // reducer.
        return viewModel.state(CoverStateUpdate(isLoading))
    }
}
