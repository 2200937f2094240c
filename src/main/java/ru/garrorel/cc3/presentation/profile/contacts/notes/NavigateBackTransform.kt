/*
 * Feeds back-click intents through a NavigateBackCollector into whatever collector the caller
 * passes to transform.
 */
package ru.garrorel.cc3.presentation.profile.contacts.notes

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NavigateBackTransform(
    private val transformFlow: Flow<Intent.ClickBackIntent>,
    private val viewModel: ContactNotesViewModel
)
{
    /**
     * Suspends for as long as transformFlow emits, and a new collector is created on each call.
     */
    suspend fun transform(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        transformFlow.collect(
            NavigateBackCollector(
                downstream = collector,
                viewModel = viewModel
            )
        )
    }
}
