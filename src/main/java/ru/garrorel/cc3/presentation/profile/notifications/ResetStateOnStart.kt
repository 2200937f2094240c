package ru.garrorel.cc3.presentation.profile.notifications

import kotlinx.coroutines.flow.FlowCollector

internal class ResetStateOnStart(
    private val model: NotificationsViewModel
) : suspend (FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) -> Unit {

    /**
     * Runs through onStart, so the confirm dialog closes before any use case emission arrives.
     */
    override suspend fun invoke(receiver: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) =
        receiver.emit(model.state(ResetStateFunction()))
}
