/*
 * Narrows an untyped upstream flow to its Intent.LoseFocusSurnameIntent values, keeping their
 * upstream order.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoseFocusSurnameFlow(
    private val upstream: Flow<Any>,
): Flow<Intent.LoseFocusSurnameIntent> {

    override suspend fun collect(
        collector: FlowCollector<Intent.LoseFocusSurnameIntent>,
    ) {
        // Each collect call collects upstream again through a new filter and returns only when
        // upstream completes.
        upstream.collect(
            collector = LoseFocusSurnameFilter(
                downstream = collector,
            )
        )
    }
}
