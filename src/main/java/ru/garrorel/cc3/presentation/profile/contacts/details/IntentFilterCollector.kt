/*
 * Narrows an untyped stream down to labels click intents. Any other value, null included, is
 * dropped without error.
 */
package ru.garrorel.cc3.presentation.profile.contacts.details

import kotlinx.coroutines.flow.FlowCollector

// Passes on only the contact labels click intents.
class IntentFilterCollector(
    private val collector: FlowCollector<Intent.ClickButtonContactLabelsIntent>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // The is-check smart-casts the value so it can be emitted as the typed intent; a null
        // never matches.
        if (value is Intent.ClickButtonContactLabelsIntent) {
            collector.emit(value)
        }
    }
}
