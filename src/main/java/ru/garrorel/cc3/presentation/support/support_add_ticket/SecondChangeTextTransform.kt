/*
 * A cold flow that feeds each upstream intent through SecondChangeTextCollector into the caller's
 * collector.
 */
package ru.garrorel.cc3.presentation.support.support_add_ticket

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SecondChangeTextTransform(
    private val upstream: Flow<Intent>,
    private val viewModel: SupportAddTicketViewModel
) : Flow<Pair<State.() -> State, List<State.() -> Effect>>> {
    override suspend fun collect(collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>) {
        // Each collection subscribes to upstream anew and wraps the caller's collector in its own
        // SecondChangeTextCollector.
        upstream.collect(SecondChangeTextCollector(downstream = collector, viewModel = viewModel))
    }
}
