/*
 * Collects the given intent flow into the receiver through ChangeBalanceAccountCollector and
 * suspends until that flow completes; each intent produces two emissions on the receiver.
 */
package ru.garrorel.cc3.presentation.profile.bonus_transfer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>.transformChangeBalanceAccount(
    changeBalanceAccountFlow: Flow<Intent>,
    viewModel: BonusTransferViewModel,
) {
    changeBalanceAccountFlow.collect(
        ChangeBalanceAccountCollector(
            collector = this,
            viewModel = viewModel,
        )
    )
}
