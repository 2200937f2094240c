/*
 * Passes confirm button clicks to its downstream collector and silently drops every other intent
 * it receives.
 */
package ru.garrorel.cc3.presentation.profile.contacts.labels

import kotlinx.coroutines.flow.FlowCollector

class ConfirmIntentCollector<T>(private val downstream: FlowCollector<Intent.ClickButtonConfirmIntent>) :
    FlowCollector<Intent> {
    override suspend fun emit(value: Intent) {
        if (value is Intent.ClickButtonConfirmIntent) {
            downstream.emit(value)
        }
    }
}
