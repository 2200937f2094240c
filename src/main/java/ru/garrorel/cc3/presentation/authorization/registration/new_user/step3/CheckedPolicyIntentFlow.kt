/*
 * Narrows a source flow to policy checkbox change intents by routing its collection through
 * CheckedPolicyIntentCollector.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step3

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CheckedPolicyIntentFlow(val source: Flow<Any>) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) =
        source.collect(CheckedPolicyIntentCollector(collector))
}
