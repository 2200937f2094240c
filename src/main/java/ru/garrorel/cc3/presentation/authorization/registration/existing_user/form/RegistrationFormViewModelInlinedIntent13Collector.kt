/*
 * Passes only the phone-number code click intent to the wrapped collector and drops null and every
 * other value.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

import kotlinx.coroutines.flow.FlowCollector

class RegistrationFormViewModelInlinedIntent13Collector(private val collector: FlowCollector<Intent.ClickPhoneNumberCodeIntent>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is Intent.ClickPhoneNumberCodeIntent) {
            // Emit suspends until downstream handles the value, which holds the upstream back
            // meanwhile.
            collector.emit(value)
            return
        }
    }
}
