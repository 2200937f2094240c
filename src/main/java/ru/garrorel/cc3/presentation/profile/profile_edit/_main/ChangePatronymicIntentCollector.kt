/*
 * Passes on to the wrapped downstream collector only values that are ChangeTextPatronymicIntent;
 * every other value is dropped without error.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit._main

import kotlinx.coroutines.flow.FlowCollector

class ChangePatronymicIntentCollector(
    private val downstream: FlowCollector<Intent.ChangeTextPatronymicIntent>
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if (value is Intent.ChangeTextPatronymicIntent) {
            downstream.emit(value)
        }
    }
}
