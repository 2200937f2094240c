/*
 * Passes on to the wrapped downstream collector only values that are ClickBackAppBarIntent; every
 * other value is dropped without error.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit._main

import kotlinx.coroutines.flow.FlowCollector

class ClickBackIntentCollector(
    private val downstream: FlowCollector<Intent.ClickBackAppBarIntent>
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if (value is Intent.ClickBackAppBarIntent) {
            downstream.emit(value)
        }
    }
}
