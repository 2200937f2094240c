/*
 * Turns each balance-account change intent into two emissions downstream: first a focus-clearing
 * effect, then a state change built from the intent and a freshly validated empty input with the
 * recipient shown.
 */
package ru.garrorel.cc3.presentation.profile.bonus_transfer

import kotlinx.coroutines.flow.FlowCollector

class ChangeBalanceAccountCollector(
    private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: BonusTransferViewModel,
) : FlowCollector<Intent> {

    override suspend fun emit(changeBalanceAccountIntent: Intent) {

        // This cast throws ClassCastException for any other intent, so the upstream must already
        // be filtered to account changes.
        changeBalanceAccountIntent as Intent.ChangeBalanceAccountIntent

        // Switching the account starts again with an empty points input
        val transferBonusInputState = viewModel.validateTransferBonusInput(
            transferBonusPointsInput = "",
            recipientIsVisible = true
        )

        collector.emit(
            viewModel.effect(ClearFocusEffectLambda)
        )

        collector.emit(
            viewModel.state(
                BalanceAccountStateChange(
                    viewModel,
                    changeBalanceAccountIntent,
                    transferBonusInputState
                )
            )
        )
    }
}
