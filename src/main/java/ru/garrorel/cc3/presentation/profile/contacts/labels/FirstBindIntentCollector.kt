/*
 * Passes only first-bind intents on to the downstream collector and silently drops every other
 * value.
 */
package ru.garrorel.cc3.presentation.profile.contacts.labels

import kotlinx.coroutines.flow.FlowCollector

class FirstBindIntentCollector<T>(
    private val downstream: FlowCollector<T>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Values of the generic type that are not FirstBindIntent never reach downstream, even
        // when that type is a wider intent type.
        if (value is Intent.FirstBindIntent) {
            downstream.emit(value)
        }
    }
}
