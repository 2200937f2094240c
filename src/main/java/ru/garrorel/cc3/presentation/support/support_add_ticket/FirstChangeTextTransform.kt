/*
 * A cold flow that hands every upstream intent to ChangeTextTitleCollector, which sends its
 * results to the caller's collector.
 */
package ru.garrorel.cc3.presentation.support.support_add_ticket

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FirstChangeTextTransform(
    private val upstream: Flow<Intent>,
    private val viewModel: SupportAddTicketViewModel
) : Flow<Pair<State.() -> State, List<State.() -> Effect>>> {
    override suspend fun collect(collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>) {
        // Upstream is collected again on each collect call, with a new collector wrapping the
        // caller's collector.
        upstream.collect(ChangeTextTitleCollector(downstream = collector, viewModel = viewModel))
    }
}
