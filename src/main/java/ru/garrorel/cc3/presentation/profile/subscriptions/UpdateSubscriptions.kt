/*
 * Reads the current subscriptions, flips the one switch the intent names, sends all four flags to
 * the update use case, then emits the wrapped result flow into this collector.
 */
package ru.garrorel.cc3.presentation.profile.subscriptions

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import ru.garrorel.cc3.domain.base.entities.profile.Subscription
import ru.garrorel.cc3.domain.profile.subscriptions.UpdateSubscriptionsUseCase
import ru.garrorel.cc3.presentation.base.extensions.handleUnauthorizedError
import ru.garrorel.cc3.presentation.base.extensions.indicateLoading

/**
 * The it argument must be a ChangeCheckedSwitchIntent, or the cast throws; the toggled values come
 * from currentState, read once at call time.
 */
internal suspend fun FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>.updateSubscriptions(
    model: SubscriptionEmailViewModel,
    updateSubscriptionsUseCase: UpdateSubscriptionsUseCase,
    it: Any?
): Unit = (it as Intent.ChangeCheckedSwitchIntent)
    .let { item ->
        // Flip only the switch named by the intent.
        model.currentState.subscriptions.let {
            // The when covers every switch type, so it needs no else branch; for example, EVENT
            // with event true sends event false and keeps the other three flags unchanged.
            when (item.type) {
                State.SwitchType.SPECIAL -> it.copy(special = !it.special)
                State.SwitchType.EVENT -> it.copy(event = !it.event)
                State.SwitchType.STATUS -> it.copy(status = !it.status)
                State.SwitchType.NOTICE -> it.copy(notice = !it.notice)
            }
        }
    }
    .let { toggledSubscriptions ->
        updateSubscriptionsUseCase(
            Subscription(
                Subscription.EmailSettings(
                    special = toggledSubscriptions.special,
                    event = toggledSubscriptions.event,
                    status = toggledSubscriptions.status,
                    notice = toggledSubscriptions.notice
                )
            )
        )
            .let {
                // ToggledSubscriptionsFlow also receives the toggled values; this chain uses the
                // dialog providers instead of those used when loading.
                ToggledSubscriptionsFlow(it, model, toggledSubscriptions)
                    .handleUnauthorizedError(DialogRestartEffectProvider(model))
                    .indicateLoading(DialogIndicateLoading(model))
            }
            .let {
                emitAll(it)
            }
    }
