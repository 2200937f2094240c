/*
 * Routes each source Intent, unfiltered, to a DismissDialogCollector, so the source must hold only
 * dismiss intents. Nothing runs until this flow is collected.
 */
package ru.garrorel.cc3.presentation.group_receivers.edit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DismissDialogFlow(
    private val source: Flow<Intent>,
    private val viewModel: GroupReceiversEditViewModel,
) : Flow<Pair<State.() -> State, List<State.() -> Effect>>> {

    override suspend fun collect(collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>) {
        source.collect(DismissDialogCollector(collector, viewModel))
    }
}
