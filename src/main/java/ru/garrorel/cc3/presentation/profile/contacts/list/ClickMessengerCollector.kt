/*
 * Passes on only ClickButtonMessengerIntent values to the wrapped collector and drops every other
 * value, null included; ClickMessengerFlow wraps its downstream collector in it.
 */
package ru.garrorel.cc3.presentation.profile.contacts.list

import kotlinx.coroutines.flow.FlowCollector

class ClickMessengerCollector(
    private val collector: FlowCollector<Any?>
) : FlowCollector<Any?> {
    
    override suspend fun emit(value: Any?) {
        if (value is Intent.ClickButtonMessengerIntent) {
            collector.emit(value)
        }
    }
}
