/*
 * Validates each typed points text and emits one state change that carries the raw intent and the
 * validation result.
 */
package ru.garrorel.cc3.presentation.profile.bonus_transfer

import kotlinx.coroutines.flow.FlowCollector

class ChangeTextPointsCollector(
    private val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: BonusTransferViewModel,
) : FlowCollector<Intent> {
    override suspend fun emit(value: Intent) {
        value as Intent.ChangeTextPointsIntent

        val bonusTransferAmount = value.text

        // Unlike an account change, recipient visibility is read from the current state, so typing
        // never changes whether the recipient is shown.
        val transferBonusInputState = viewModel.validateTransferBonusInput(
            transferBonusPointsInput = bonusTransferAmount,
            recipientIsVisible = viewModel.currentState.recipientIsVisible
        )

        downstream.emit(
            viewModel.state(
                ChangeTextPointsStateChange(
                    value,
                    transferBonusInputState
                )
            )
        )
    }
}
