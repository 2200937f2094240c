/*
 * Turns an Intent flow into a flow of ChangeTextPasswordIntent alone by collecting the upstream
 * through ChangeTextPasswordIntentCollector, which does the filtering.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChangeTextPasswordIntentFlow(private val upstream: Flow<Intent>) : Flow<Intent.ChangeTextPasswordIntent> {
    override suspend fun collect(collector: FlowCollector<Intent.ChangeTextPasswordIntent>) {
        // Each collect call starts its own collection of upstream.
        upstream.collect(ChangeTextPasswordIntentCollector(collector))
    }
}
