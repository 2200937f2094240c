/*
 * Turns each string from a source flow into the same state update, which clears the found receiver
 * and disables the button. The per-item work is done by EmptyMemberMapCollector.
 */
package ru.garrorel.cc3.presentation.group_receivers.edit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EmptyMemberMapFlow(
    private val source: Flow<String>,
    private val viewModel: GroupReceiversEditViewModel,
) : Flow<Pair<State.() -> State, List<State.() -> Effect>>> {

    override suspend fun collect(
        collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>,
    ) {
        // Each collection wraps the caller's collector anew, so there is one update per source
        // value.
        source.collect(
            EmptyMemberMapCollector(
                collector = collector,
                viewModel = viewModel,
            )
        )
    }
}
