/*
 * Forwards only ClickButtonCountryCodeIntent values to the wrapped collector, dropping other
 * intents.
 */
package ru.garrorel.cc3.presentation.profile.contacts.edit

import kotlinx.coroutines.flow.FlowCollector

class ClickButtonCountryCodeFilterCollector<T : Intent>(
    private val collector: FlowCollector<T>,
) : FlowCollector<Intent> {
    /**
     * T is erased, so T must accept ClickButtonCountryCodeIntent.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Intent) {
        if (value is Intent.ClickButtonCountryCodeIntent)
            collector.emit(value as T)
    }
}
