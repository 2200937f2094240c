package ru.garrorel.cc3.presentation.profile.notifications

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps every completion of the upstream into a state update.
internal class StateMappingFlow(
    private val upstream: Flow<Unit>,
    private val model: NotificationsViewModel
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {

    /**
     * Each Unit the upstream emits yields one MarkAllReadStateMapper update; an empty upstream
     * yields none.
     */
    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) =
        upstream.collect(StateMappingCollector(collector, model))
}
