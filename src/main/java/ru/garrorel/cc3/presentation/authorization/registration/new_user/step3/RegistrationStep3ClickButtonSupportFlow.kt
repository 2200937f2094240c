/*
 * Gives a filtered view of an intent flow that yields only support-button clicks by wrapping the
 * collector on each collect.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step3

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RegistrationStep3ClickButtonSupportFlow(private val upstream: Flow<Intent>) : Flow<Intent> {

    override suspend fun collect(collector: FlowCollector<Intent>) {
        // Upstream is collected only when this flow itself is collected.
        upstream.collect(RegistrationStep3ClickButtonSupportCollector(collector))
    }
}
