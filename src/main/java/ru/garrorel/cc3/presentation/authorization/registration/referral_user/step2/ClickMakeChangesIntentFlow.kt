/*
 * Filters a source flow down to ClickButtonMakeChangesIntent values by wrapping each collector in
 * ClickMakeChangesIntentCollector.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClickMakeChangesIntentFlow(
    private val flow: Flow<Any>
) : Flow<Any> {

    override suspend fun collect(collector: FlowCollector<Any>) {
        // Every collect call builds a fresh wrapper and collects the source again.
        flow.collect(
            ClickMakeChangesIntentCollector(collector)
        )
    }

}
