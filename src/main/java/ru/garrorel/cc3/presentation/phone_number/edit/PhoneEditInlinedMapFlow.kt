/*
 * Adapts an intent flow into a flow of reducer-and-effects pairs by mapping each intent through
 * PhoneEditInlinedMapCollector.
 */
package ru.garrorel.cc3.presentation.phone_number.edit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
class PhoneEditInlinedMapFlow(private val flow: Flow<Intent>, private val viewModel: PhoneEditViewModel) :
    Flow<Pair<(State) -> State, List<(State) -> Effect>>> {

    /**
     * Each collect call collects the upstream flow again through a fresh mapping collector.
     */
    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        flow.collect(PhoneEditInlinedMapCollector(collector, viewModel))
    }
}
