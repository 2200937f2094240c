/*
 * Narrows a source Intent flow to ClickButtonMakeChangesIntent values by routing every collection
 * through ClickButtonMakeChangesIntentFilter.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step3

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClickButtonMakeChangesIntentFlow(
        private val flow: Flow<Intent>
) : Flow<Intent> {

    override suspend fun collect(collector: FlowCollector<Intent>) {
        // A new filter is built per collect call, so separate collectors share no state.
        flow.collect(ClickButtonMakeChangesIntentFilter(collector))
    }
}
