/*
 * Drives the email subscriptions screen as an MVI view model whose snapshot flows emit
 * state/effect pairs built with state() or effect(). Subscriptions are fetched on creation and on
 * each FirstBindIntent, and each ChangeCheckedSwitchIntent sends one flipped switch to the update
 * use case. Fetches use a full-screen loading cover and error, while updates use a dialog cover
 * and error dialog. An unauthorized result on either path emits RestartAppEffect.
 */
package ru.garrorel.cc3.presentation.profile.subscriptions

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import org.koin.android.annotation.KoinViewModel
import ru.garrorel.cc3.domain.base.entities.profile.Subscription
import ru.garrorel.cc3.domain.profile.subscriptions.GetSubscriptionsUseCase
import ru.garrorel.cc3.domain.profile.subscriptions.UpdateSubscriptionsUseCase
import ru.garrorel.cc3.presentation.base.arch.MviViewModel
import ru.garrorel.cc3.presentation.base.extensions.indicateLoading
import ru.garrorel.cc3.presentation.base.extensions.onUnauthorized

/**
 * flatMapLatest and flatMapConcat are experimental coroutines API, hence the opt-in.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@KoinViewModel
class SubscriptionEmailViewModel(
    getSubscriptionsUseCase: GetSubscriptionsUseCase,
    updateSubscriptionsUseCase: UpdateSubscriptionsUseCase,
) : MviViewModel<Intent, Effect, State>() {

    init {
        setup {
            initialState = State()

            // Subscriptions are loaded once on start and again on every replicable first bind
            snapshots.add(
                flowOf(Unit)
                    .fetchFlatMapLatest(getSubscriptionsUseCase)
            )
            // This flow is separate from the startup flow, so a FirstBindIntent does not cancel
            // the startup fetch; it only cancels an earlier fetch started by a FirstBindIntent.
            snapshots.add(
                intents.filterIsInstance<Intent.FirstBindIntent>().map { }
                    .fetchFlatMapLatest(getSubscriptionsUseCase)
            )
            // Updates run one after another, so each ChangeCheckedSwitchIntent
            // builds on the state left by the previous one.
            snapshots.add(
                intents.filterIsInstance<Intent.ChangeCheckedSwitchIntent>()
                    .updateFlatMapLatest(updateSubscriptionsUseCase)
            )
            // Clears whichever cover is shown, loading or error.
            snapshots.add(
                intents.filterIsInstance<Intent.DismissDialogErrorIntent>()
                    .map { state(ClearCoverReducer) }
            )
            snapshots.add(
                BackClickFlow(intents.filterIsInstance(), this@SubscriptionEmailViewModel)
            )
        }
    }

    /**
     * Each upstream emission starts a new use-case collection and cancels the one still running;
     * each loaded subscription becomes a SubscriptionReplaceReducer pair.
     */
    private fun Flow<Unit>.fetchFlatMapLatest(
        getSubscriptionsUseCase: GetSubscriptionsUseCase
    ) = flatMapLatest {
        getSubscriptionsUseCase()
            .map { state(SubscriptionReplaceReducer(this@SubscriptionEmailViewModel, it)) }
            .onUnauthorized(RestartEffectProvider(this@SubscriptionEmailViewModel))
            .indicateLoading(IndicateLoadingFullScreen(this@SubscriptionEmailViewModel))
    }

    /**
     * The state changes only when the update flow emits, so the switch keeps its old value while
     * the request runs; for example, special true with a SPECIAL intent sends special false and
     * leaves the other three unchanged.
     */
    private fun Flow<Intent.ChangeCheckedSwitchIntent>.updateFlatMapLatest(
        updateSubscriptionsUseCase: UpdateSubscriptionsUseCase
    ) = flatMapConcat { intent ->
        // Only the switch named by the intent is flipped, reading currentState when it arrives.
        val toggledSubscriptions = currentState.subscriptions.let {
            // The when covers all four switch types, so a new type will not compile until it gets
            // a branch here.
            when (intent.type) {
                State.SwitchType.SPECIAL -> it.copy(special = !it.special)
                State.SwitchType.EVENT -> it.copy(event = !it.event)
                State.SwitchType.STATUS -> it.copy(status = !it.status)
                State.SwitchType.NOTICE -> it.copy(notice = !it.notice)
            }
        }
        // Argument order must match the settings: special, event, status, notice.
        updateSubscriptionsUseCase(Subscription(Subscription.EmailSettings(
            toggledSubscriptions.special,
            toggledSubscriptions.event,
            toggledSubscriptions.status,
            toggledSubscriptions.notice
        )))
            .map { state(ToggledSubscriptionsReducer(toggledSubscriptions)) }
            .onUnauthorized(DialogRestartEffectProvider(this@SubscriptionEmailViewModel))
            .indicateLoading(DialogIndicateLoading(this@SubscriptionEmailViewModel))
    }

    /**
     * This is a member extension, so callers outside the class need the view model as receiver; it
     * copies the four email flags one to one.
     */
    fun Subscription.toObject() = State.SubscriptionEmailViewObject(
        special = email.special,
        event = email.event,
        status = email.status,
        notice = email.notice
    )

    /**
     * 404 and 422 are the HTTP codes Not Found and Unprocessable Entity; DialogErrorHandler maps
     * them to dedicated messages.
     */
    companion object {
        const val CODE_SUBSCRIPTION_NOT_FOUND = 404
        const val CODE_UNSUBSCRIBED_FROM_ALL = 422
    }
}
