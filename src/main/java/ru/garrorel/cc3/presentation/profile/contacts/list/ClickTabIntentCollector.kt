/*
 * Passes ClickTabIntent values through to the downstream collector; any other Intent is dropped
 * without error or signal.
 */
package ru.garrorel.cc3.presentation.profile.contacts.list

import kotlinx.coroutines.flow.FlowCollector

class ClickTabIntentCollector(
    private val downstream: FlowCollector<Intent.ClickTabIntent>
) : FlowCollector<Intent> {
    override suspend fun emit(value: Intent) {
        if (value is Intent.ClickTabIntent) {
            downstream.emit(value)
        }
    }
}
