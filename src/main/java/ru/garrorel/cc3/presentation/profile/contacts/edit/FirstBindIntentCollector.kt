/*
 * Passes a value on to the wrapped collector only if it is an Intent.FirstBindIntent, and silently
 * drops every other value.
 */
package ru.garrorel.cc3.presentation.profile.contacts.edit

import kotlinx.coroutines.flow.FlowCollector

internal class FirstBindIntentCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is Intent.FirstBindIntent) {
            collector.emit(value)
        }
    }
}
