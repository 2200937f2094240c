/*
 * Builds an UpdateSubscriptionBody from the four email flags of a Subscription and sends it with
 * an Authorization value made from the session token. It then emits Unit once the call returns.
 */
package ru.garrorel.cc3.data.network

import kotlinx.coroutines.flow.FlowCollector
import ru.garrorel.cc3.data.network.bodies.EmailSettings
import ru.garrorel.cc3.data.network.bodies.UpdateSubscriptionBody
import ru.garrorel.cc3.domain.base.entities.profile.Subscription

internal suspend fun FlowCollector<Unit>.updateSubscriptions(
    impl: NetworkSourceImpl,
    subscription: Subscription,
    sessionToken: String
) {
    val subscriptionRequest = UpdateSubscriptionBody(
        email = EmailSettings(
            special = subscription.email.special,
            event = subscription.email.event,
            status = subscription.email.status,
            notice = subscription.email.notice,
        )
    )

    // with(impl) brings NetworkSourceImpl's member extension toAuthorization into scope for the
    // token.
    impl.apiService.updateSubscriptions(with(impl) { sessionToken.toAuthorization() }, subscriptionRequest)

    // Reached only if the request did not throw, so a collector sees Unit only after a completed
    // call.
    emit(Unit)
}
