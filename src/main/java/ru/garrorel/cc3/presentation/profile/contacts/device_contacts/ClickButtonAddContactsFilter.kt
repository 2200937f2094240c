/*
 * Wraps a collector so that only add-contacts button click intents reach it.
 */
package ru.garrorel.cc3.presentation.profile.contacts.device_contacts

import kotlinx.coroutines.flow.FlowCollector

internal class ClickButtonAddContactsFilter<T>(
    private val collector: FlowCollector<Intent.ClickButtonAddContactsIntent>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The type check also smart-casts value for the typed emit below.
        if (value !is Intent.ClickButtonAddContactsIntent) return
        collector.emit(value)
    }
}
