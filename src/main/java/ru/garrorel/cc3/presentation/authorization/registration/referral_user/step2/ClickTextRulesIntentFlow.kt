/*
 * Turns an Intent flow into a flow of ClickTextRulesIntent alone by collecting the upstream
 * through ClickTextRulesIntentCollector, which does the filtering.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClickTextRulesIntentFlow(private val upstream: Flow<Intent>) : Flow<Intent.ClickTextRulesIntent> {
    override suspend fun collect(collector: FlowCollector<Intent.ClickTextRulesIntent>) {
        // Each collect call starts its own collection of upstream.
        upstream.collect(ClickTextRulesIntentCollector(collector))
    }
}
