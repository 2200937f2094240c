/*
 * A flow that feeds every locale-and-balance item from the upstream flow through
 * BalanceStateCollector and turns it into a reducer-and-effects pair.
 */
package ru.garrorel.cc3.presentation.profile.transfer.managing.account

import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.garrorel.cc3.domain.base.entities.profile.TransferBalance

internal class BalanceStateFlow(

    private val flow: Flow<Pair<Locale, List<TransferBalance>>>,
    private val viewModel: TransferAccountViewModel

) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {

    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        // Nothing runs until collect is called, and each call starts a new collection of the
        // upstream flow.
        flow.collect(BalanceStateCollector<Pair<Locale, List<TransferBalance>>>(collector, viewModel))
    }
}
