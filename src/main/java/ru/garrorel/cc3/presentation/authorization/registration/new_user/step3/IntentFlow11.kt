/*
 * Wraps a source Intent flow so that every collection passes the downstream collector through
 * IntentFilter11 first.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step3

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IntentFlow11(
        private val flow: Flow<Intent>
) : Flow<Intent> {

    override suspend fun collect(collector: FlowCollector<Intent>) {
        // A fresh IntentFilter11 is built for each collect call.
        flow.collect(IntentFilter11(collector))
    }
}
