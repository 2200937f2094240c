package ru.garrorel.cc3.presentation.profile.bonus_transfer

import kotlinx.coroutines.flow.FlowCollector

// Turns each keyboard "done" intent into the view model's effect update.
class KeyboardActionDoneCollector<T>(
    private val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: BonusTransferViewModel
) : FlowCollector<T> {

    /**
     * The intent's payload is ignored, so every emitted value, duplicates included, yields exactly
     * one update.
     */
    override suspend fun emit(value: T) {
        this.downstream.emit(
            this.viewModel.effect(ClearFocusAfterPointsEffect)
        )
    }
}
