/*
 * Passes on to the wrapped downstream collector only values that are ChangeTextNameIntent; every
 * other value is dropped without error.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit._main

import kotlinx.coroutines.flow.FlowCollector

class ChangeNameIntentCollector(
    private val downstream: FlowCollector<Intent.ChangeTextNameIntent>
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if (value is Intent.ChangeTextNameIntent) {
            downstream.emit(value)
        }
    }
}
