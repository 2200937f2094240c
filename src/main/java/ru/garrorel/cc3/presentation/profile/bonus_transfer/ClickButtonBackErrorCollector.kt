package ru.garrorel.cc3.presentation.profile.bonus_transfer

import kotlinx.coroutines.flow.FlowCollector

// Turns each "back" click on the error screen into the view model's state update.
class ClickButtonBackErrorCollector<T>(
    private val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: BonusTransferViewModel
) : FlowCollector<T> {

    /**
     * The payload is ignored, so every back click, repeated ones too, produces exactly one state
     * update.
     */
    override suspend fun emit(value: T) {
        this.downstream.emit(
            this.viewModel.state(LoadingStateChange(false))
        )
    }
}
