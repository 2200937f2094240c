/*
 * Maps each tab click on the offices screen to one TabSelectionUpdate state pair.
 */
package ru.garrorel.cc3.presentation.profile.offices

import kotlinx.coroutines.flow.FlowCollector

class SelectTabCollector(
    private val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: OfficesViewModel
) : FlowCollector<Intent> {
    override suspend fun emit(value: Intent) {
        // Upstream must deliver only ClickTabIntent, and anything else throws ClassCastException.
        val intent = value as Intent.ClickTabIntent
        // The intent goes to TabSelectionUpdate, which decides the tab.
        downstream.emit(viewModel.state(TabSelectionUpdate(intent)))
    }
}
