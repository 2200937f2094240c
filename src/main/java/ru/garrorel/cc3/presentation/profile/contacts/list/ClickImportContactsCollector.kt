/*
 * Passes on only ClickButtonImportContactsIntent values to the wrapped collector and drops every
 * other value, null included; ClickImportContactsFlow wraps its downstream collector in it.
 */
package ru.garrorel.cc3.presentation.profile.contacts.list

import kotlinx.coroutines.flow.FlowCollector

class ClickImportContactsCollector(
    private val collector: FlowCollector<Any?>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (value is Intent.ClickButtonImportContactsIntent) {
            collector.emit(value)
        }
    }
}
