/*
 * Filters an intent stream: it forwards only send-code button clicks to the wrapped collector and
 * drops every other intent without emitting anything.
 */
package ru.garrorel.cc3.presentation.pin_code.code_password.recovery

import kotlinx.coroutines.flow.FlowCollector

class SendCodeIntentCollector<T>(
    private val collector: FlowCollector<Intent>
) : FlowCollector<Intent> {
    override suspend fun emit(value: Intent) {
        when (value) {
            is Intent.ClickButtonSendCodeIntent -> {
                collector.emit(value)
            }

            else -> {
                // do nothing
            }
        }
    }
}
