/*
 * Turns the Intent stream into confirm clicks only: each collect call collects the upstream flow
 * again, filtered through ClickButtonConfirmCollector.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClickButtonConfirmFlow (private val flow: Flow<Intent>) : Flow<Intent.ClickButtonConfirmIntent> {
    override suspend fun collect(collector: FlowCollector<Intent.ClickButtonConfirmIntent>) = flow.collect(ClickButtonConfirmCollector(collector))
}
