/*
 * Turns an Intent flow into a flow of LoseFocusPasswordIntent alone by collecting the upstream
 * through LoseFocusPasswordIntentCollector, which does the filtering.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoseFocusPasswordIntentFlow(private val upstream: Flow<Intent>) : Flow<Intent.LoseFocusPasswordIntent> {
    override suspend fun collect(collector: FlowCollector<Intent.LoseFocusPasswordIntent>) {
        // Each collect call starts its own collection of upstream.
        upstream.collect(LoseFocusPasswordIntentCollector(collector))
    }
}
