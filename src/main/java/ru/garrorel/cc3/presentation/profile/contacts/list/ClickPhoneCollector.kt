/*
 * Passes on only ClickButtonPhoneIntent values to the wrapped collector and drops everything else,
 * null included; ClickPhoneFlow wraps its downstream collector in it.
 */
package ru.garrorel.cc3.presentation.profile.contacts.list

import kotlinx.coroutines.flow.FlowCollector

class ClickPhoneCollector(
    private val collector: FlowCollector<Any?>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (value is Intent.ClickButtonPhoneIntent) {
            collector.emit(value)
        }
    }
}
