/*
 * Narrows an upstream stream to ChangeCheckedMarketingIntent values by collecting it through a
 * ChangeCheckedMarketingFilter.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step3

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChangeCheckedMarketingFlow(private val upstream: Flow<Any?>) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Each collect call wraps the given collector in its own filter and starts a separate
        // upstream collection.
        upstream.collect(ChangeCheckedMarketingFilter(collector))
    }
}
