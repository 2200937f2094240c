/*
 * Connects back-click intents to a NavigateBackAltCollector, which turns each click into
 * navigation items for a given collector.
 */
package ru.garrorel.cc3.presentation.profile.contacts.notes

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NavigateBackAltTransform(
    private val transformFlow: Flow<Intent.ClickBackIntent>,
    private val viewModel: ContactNotesViewModel
)
{
    /**
     * This class is not a Flow itself: callers pass the downstream collector, and the call
     * suspends until transformFlow completes or is cancelled.
     */
    suspend fun transform(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        transformFlow.collect(
            NavigateBackAltCollector(
                downstream = collector,
                viewModel = viewModel
            )
        )
    }
}
