package ru.garrorel.cc3.presentation.profile.bonus_transfer

import kotlinx.coroutines.flow.FlowCollector

// Turns each app bar "back" click into the view model's effect update.
class ClickBackAppBarCollector<T>(
    private val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: BonusTransferViewModel
) : FlowCollector<T> {

    /**
     * The payload is ignored, so each app bar back click emits one effect update, with duplicates
     * not filtered.
     */
    override suspend fun emit(value: T) {
        this.downstream.emit(
            this.viewModel.effect(ToNavigateBackEffect)
        )
    }
}
