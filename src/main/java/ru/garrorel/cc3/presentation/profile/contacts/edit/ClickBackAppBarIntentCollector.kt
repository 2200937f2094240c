/*
 * Passes a value on to the wrapped collector only if it is an Intent.ClickBackAppBarIntent, and
 * silently drops every other value.
 */
package ru.garrorel.cc3.presentation.profile.contacts.edit

import kotlinx.coroutines.flow.FlowCollector

internal class ClickBackAppBarIntentCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is Intent.ClickBackAppBarIntent) {
            collector.emit(value)
        }
    }
}
