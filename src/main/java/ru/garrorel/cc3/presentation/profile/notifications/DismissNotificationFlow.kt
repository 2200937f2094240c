/*
 * Collecting this flow routes every source intent through a DismissNotificationCollector, so the
 * downstream collector gets one bottom-sheet-hiding state pair per intent.
 */
package ru.garrorel.cc3.presentation.profile.notifications

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DismissNotificationFlow(
    private val flow: Flow<Intent>,
    private val model: NotificationsViewModel,
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {

    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        flow.collect(DismissNotificationCollector(collector, model))
    }

}
