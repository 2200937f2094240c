/*
 * Forwards only ClickButtonNextIntent values to the wrapped collector; every other intent is
 * dropped without error.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step3

import kotlinx.coroutines.flow.FlowCollector

class IntentFilter11(
        private val collector: FlowCollector<Intent>
) : FlowCollector<Intent> {

    override suspend fun emit(value: Intent) {
        if (value is Intent.ClickButtonNextIntent) collector.emit(value)
    }
}
