/*
 * Downstream adapter that lets matching intents through in their original order and silently
 * ignores all other Intent values.
 */
package ru.garrorel.cc3.presentation.profile.privacy_security

import kotlinx.coroutines.flow.FlowCollector

// Passes on only ClickButtonPinCodeIntent values.
class ClickButtonPinCodeCollector(
    private val collector: FlowCollector<Intent>
) : FlowCollector<Intent> {
    override suspend fun emit(value: Intent) {
        if (value is Intent.ClickButtonPinCodeIntent)
            collector.emit(value = value)
    }
}
