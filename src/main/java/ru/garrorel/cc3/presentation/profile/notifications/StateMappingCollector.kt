package ru.garrorel.cc3.presentation.profile.notifications

import kotlinx.coroutines.flow.FlowCollector

internal class StateMappingCollector(
    private val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val model: NotificationsViewModel
) : FlowCollector<Unit> {

    /**
     * The Unit carries no data, so each emission only applies MarkAllReadStateMapper.
     */
    override suspend fun emit(value: Unit) = downstream.emit(
        model.state(MarkAllReadStateMapper)
    )
}
