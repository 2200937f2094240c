/*
 * Filters a stream of intents, passes only marketing-checkbox intents to the wrapped collector,
 * and drops every other kind.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step2

import kotlinx.coroutines.flow.FlowCollector

class MarketingIntentCollector<T>(
    private val collector: FlowCollector<T>,
) : FlowCollector<Intent> {

    override suspend fun emit(value: Intent) {
        // The cast to T holds only when the caller picks the marketing intent type as T.
        when (value) {
            is Intent.ChangeCheckedMarketingIntent -> collector.emit(value as T)
            else -> Unit
        }
    }
}
