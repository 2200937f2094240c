/*
 * Forwards to the wrapped collector only Intent.ClickBackIntent values; every other Intent is
 * dropped.
 */
package ru.garrorel.cc3.presentation.profile.contacts.notes

import kotlinx.coroutines.flow.FlowCollector

class ClickBackFilterCollector(
    private val downstream: FlowCollector<Intent>
) : FlowCollector<Intent> {
    override suspend fun emit(value: Intent) {
        if (value is Intent.ClickBackIntent) downstream.emit(value)
    }
}
