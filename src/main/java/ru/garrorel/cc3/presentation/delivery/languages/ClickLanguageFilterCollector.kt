/*
 * Passes only language-item click intents on to the wrapped collector and silently drops every
 * other intent it receives.
 */
package ru.garrorel.cc3.presentation.delivery.languages

import kotlinx.coroutines.flow.FlowCollector

class ClickLanguageFilterCollector<T>(
    private val downstream: FlowCollector<Intent>
) : FlowCollector<Intent> {
    override suspend fun emit(value: Intent) {
        if (value is Intent.ClickItemLanguageIntent) {
            downstream.emit(value)
        }
    }
}
