/*
 * Passes on to the wrapped downstream collector only values that are ChangeTextEmailIntent; every
 * other value is dropped without error.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit._main

import kotlinx.coroutines.flow.FlowCollector

class ChangeEmailIntentCollector(
    private val downstream: FlowCollector<Intent.ChangeTextEmailIntent>
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if (value is Intent.ChangeTextEmailIntent) {
            downstream.emit(value)
        }
    }
}
