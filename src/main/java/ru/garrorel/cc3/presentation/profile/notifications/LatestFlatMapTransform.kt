package ru.garrorel.cc3.presentation.profile.notifications

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.onEach
import ru.garrorel.cc3.domain.profile.notifications.GetNotificationsAndLocaleUseCase
import ru.garrorel.cc3.presentation.base.extensions.handleUnauthorizedError
import ru.garrorel.cc3.presentation.base.extensions.indicateLoading

/**
 * Reloads notifications with the current locale and emits the resulting state updates,
 * with unauthorized-error handling and a loading indicator.
 */
private class LatestFlatMapTransform(
    private val getNotificationsAndLocaleUseCase: GetNotificationsAndLocaleUseCase,
    private val model: NotificationsViewModel,
) :
    suspend (FlowCollector<Pair<State.() -> State, List<State.() -> Effect?>>>, Unit) -> Unit {
    override suspend fun invoke(scope: FlowCollector<Pair<State.() -> State, List<State.() -> Effect?>>>, value: Unit) {
        // NotificationsStateUpdater runs on each loaded pair before it becomes a state update;
        // handleUnauthorizedError wraps only the mapped flow, and indicateLoading wraps that
        // result, so it also covers the error handling.
        val flow = StateMapFlow(
            getNotificationsAndLocaleUseCase()
                .onEach(NotificationsStateUpdater(model)),
            model,
        )
            .handleUnauthorizedError(RestartAppEffectProvider(model))
            .indicateLoading(LoadingIndicator(model))

        // Suspends until the built flow completes, forwarding every update to the scope.
        scope.emitAll(flow)
    }
}
