/*
 * Passes only accept-button click intents on to the wrapped collector and silently drops every
 * other intent it receives.
 */
package ru.garrorel.cc3.presentation.delivery.languages

import kotlinx.coroutines.flow.FlowCollector

class ClickAcceptFilterCollector<T>(
    private val downstream: FlowCollector<Intent>
) : FlowCollector<Intent> {
    override suspend fun emit(value: Intent) {
        if (value is Intent.ClickButtonAcceptIntent) {
            downstream.emit(value)
        }
    }
}
