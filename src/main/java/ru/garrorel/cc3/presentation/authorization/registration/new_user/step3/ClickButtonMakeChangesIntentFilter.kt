/*
 * Forwards only ClickButtonMakeChangesIntent values to the wrapped collector; every other Intent
 * is dropped without error.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step3

import kotlinx.coroutines.flow.FlowCollector

class ClickButtonMakeChangesIntentFilter(
        private val collector: FlowCollector<Intent>
) : FlowCollector<Intent> {

    override suspend fun emit(value: Intent) {
        if (value is Intent.ClickButtonMakeChangesIntent) collector.emit(value)
    }
}
