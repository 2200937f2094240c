/*
 * Forwards to the wrapped collector only values that are Intent.ClickBackAppBarIntent; any other
 * Intent is dropped without error.
 */
package ru.garrorel.cc3.presentation.profile.contacts.notes

import kotlinx.coroutines.flow.FlowCollector

class ClickBackAppBarFilterCollector(
    private val downstream: FlowCollector<Intent>
) : FlowCollector<Intent> {
    override suspend fun emit(value: Intent) {
        if (value is Intent.ClickBackAppBarIntent) downstream.emit(value)
    }
}
