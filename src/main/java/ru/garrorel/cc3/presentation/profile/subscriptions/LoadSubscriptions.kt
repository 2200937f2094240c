/*
 * Starts the subscriptions load: calls the use case once and emits every state update of the
 * wrapped chain into this collector until that chain ends.
 */
package ru.garrorel.cc3.presentation.profile.subscriptions

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import ru.garrorel.cc3.domain.profile.subscriptions.GetSubscriptionsUseCase
import ru.garrorel.cc3.presentation.base.extensions.handleUnauthorizedError
import ru.garrorel.cc3.presentation.base.extensions.indicateLoading

/**
 * The it argument must be Unit; any other value makes the cast throw before the use case is
 * called.
 */
internal suspend fun FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>.loadSubscriptions(
    model: SubscriptionEmailViewModel,
    getSubscriptionsUseCase: GetSubscriptionsUseCase,
    it: Any?
): Unit = (it as Unit).let {
    emitAll(
        getSubscriptionsUseCase()
            .let {
                StateMapFlow(it, model)
                    .handleUnauthorizedError(RestartEffectProvider(model))
                    .indicateLoading(IndicateLoadingFullScreen(model))
            }
    )
}
