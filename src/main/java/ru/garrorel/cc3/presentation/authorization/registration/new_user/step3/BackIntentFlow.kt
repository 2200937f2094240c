/*
 * Narrows a source flow to back app-bar click intents by collecting it through a
 * BackIntentCollector wrapper.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step3

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BackIntentFlow(val source: Flow<Any>) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) =
        source.collect(BackIntentCollector(collector))
}
