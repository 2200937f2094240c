/*
 * Narrows an untyped upstream flow to its Intent.ClickButtonNextIntent values, keeping their
 * upstream order.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClickButtonNextFlow(
    private val upstream: Flow<Any>,
): Flow<Intent.ClickButtonNextIntent> {

    override suspend fun collect(
        collector: FlowCollector<Intent.ClickButtonNextIntent>,
    ) {
        // Each collect call collects upstream again through a new filter and returns only when
        // upstream completes.
        upstream.collect(
            collector = ClickButtonNextFilter(
                downstream = collector,
            )
        )
    }
}
