package ru.garrorel.cc3.presentation.profile.bonus_transfer

import kotlinx.coroutines.flow.FlowCollector

// Turns each confirm click on the success screen into the view model's effect update.
class ClickButtonConfirmSuccessCollector<T>(
    private val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: BonusTransferViewModel
) : FlowCollector<T> {

    /**
     * The payload is ignored, and emit suspends until downstream accepts the pair, which keeps
     * confirm clicks in order.
     */
    override suspend fun emit(value: T) {
        this.downstream.emit(
            this.viewModel.effect(NavigateBackEffectProvider)
        )
    }
}
