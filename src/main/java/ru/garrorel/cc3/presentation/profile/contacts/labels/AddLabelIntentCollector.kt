/*
 * Forwards to its downstream collector only the add-label button clicks from a stream of mixed
 * intents.
 */
package ru.garrorel.cc3.presentation.profile.contacts.labels

import kotlinx.coroutines.flow.FlowCollector

class AddLabelIntentCollector<T>(private val downstream: FlowCollector<Intent.ClickButtonAddLabelIntent>) :
    FlowCollector<Intent> {
    override suspend fun emit(value: Intent) {
        if (value is Intent.ClickButtonAddLabelIntent) {
            downstream.emit(value)
        }
    }
}
