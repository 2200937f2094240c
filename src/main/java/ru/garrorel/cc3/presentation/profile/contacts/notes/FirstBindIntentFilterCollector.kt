/*
 * Forwards to the wrapped collector only Intent.FirstBindIntent values; any other Intent is
 * dropped without error.
 */
package ru.garrorel.cc3.presentation.profile.contacts.notes

import kotlinx.coroutines.flow.FlowCollector

class FirstBindIntentFilterCollector(
    private val downstream: FlowCollector<Intent>
) : FlowCollector<Intent> {
    override suspend fun emit(value: Intent) {
        if (value is Intent.FirstBindIntent) downstream.emit(value)
    }
}
