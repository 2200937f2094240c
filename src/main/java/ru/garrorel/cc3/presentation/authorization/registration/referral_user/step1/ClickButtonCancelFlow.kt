/*
 * Exposes an Intent stream as a stream of cancel clicks: each collect runs the upstream flow
 * through ClickButtonCancelCollector, which filters by type.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClickButtonCancelFlow(private val flow: Flow<Intent>) : Flow<Intent.ClickButtonCancelIntent> {
    override suspend fun collect(collector: FlowCollector<Intent.ClickButtonCancelIntent>) = flow.collect(ClickButtonCancelCollector(collector))
}
