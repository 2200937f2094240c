/*
 * Turns an Intent flow into a flow of ClickButtonShowPasswordIntent alone by collecting the
 * upstream through ClickButtonShowPasswordIntentCollector, which does the filtering.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClickButtonShowPasswordIntentFlow(private val upstream: Flow<Intent>) : Flow<Intent.ClickButtonShowPasswordIntent> {
    override suspend fun collect(collector: FlowCollector<Intent.ClickButtonShowPasswordIntent>) {
        // Each collect call starts its own collection of upstream, with nothing cached.
        upstream.collect(ClickButtonShowPasswordIntentCollector(collector))
    }
}
