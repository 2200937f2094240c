/*
 * Wraps an upstream flow so that collecting it yields only Intent.ChangeTextPatronymicIntent
 * values.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChangeTextPatronymicIntentFlow(private val flow: Flow<Any>): Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        // Each collect call wraps its collector in a new filter.
        flow.collect(ChangeTextPatronymicIntentCollector(collector))
    }
}
