/*
 * Narrows a general intent stream to marketing-checkbox intents, and leaves the filtering to
 * MarketingIntentCollector on each collect.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MarketingIntentFlow(
    private val flow: Flow<Intent>,
) : Flow<Intent.ChangeCheckedMarketingIntent> {

    override suspend fun collect(collector: FlowCollector<Intent.ChangeCheckedMarketingIntent>) {
        // T is inferred as ChangeCheckedMarketingIntent here from the collector's type.
        flow.collect(
            MarketingIntentCollector(
                collector = collector,
            )
        )
    }
}
