/*
 * Collecting this flow routes every intent from the source flow through a DismissConfirmCollector,
 * so the downstream collector gets one reset-state pair per intent.
 */
package ru.garrorel.cc3.presentation.profile.notifications

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DismissConfirmFlow(
    private val flow: Flow<Intent>,
    private val model: NotificationsViewModel,
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {

    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        flow.collect(DismissConfirmCollector(collector, model))
    }

}
