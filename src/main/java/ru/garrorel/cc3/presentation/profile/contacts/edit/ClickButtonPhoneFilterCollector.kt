/*
 * Forwards only ClickButtonPhoneIntent values to the wrapped collector; other intents return at
 * once without emitting anything.
 */
package ru.garrorel.cc3.presentation.profile.contacts.edit

import kotlinx.coroutines.flow.FlowCollector

class ClickButtonPhoneFilterCollector<T : Intent>(
    private val collector: FlowCollector<T>,
) : FlowCollector<Intent> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Intent) {
        if (value is Intent.ClickButtonPhoneIntent)
            collector.emit(value as T)
    }
}
