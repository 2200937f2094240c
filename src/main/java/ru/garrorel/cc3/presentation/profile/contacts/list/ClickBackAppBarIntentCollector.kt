/*
 * Filters a stream of Intent values, passing only ClickBackAppBarIntent on to the wrapped
 * collector and silently dropping every other kind.
 */
package ru.garrorel.cc3.presentation.profile.contacts.list

import kotlinx.coroutines.flow.FlowCollector

class ClickBackAppBarIntentCollector(
    private val downstream: FlowCollector<Intent.ClickBackAppBarIntent>
) : FlowCollector<Intent> {
    override suspend fun emit(value: Intent) {
        if (value is Intent.ClickBackAppBarIntent) {
            downstream.emit(value)
        }
    }
}
