/*
 * Forwards only ClickBackAppBarIntent values to the downstream collector and silently drops every
 * other value it receives.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step3

import kotlinx.coroutines.flow.FlowCollector

class BackIntentCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        if (value is Intent.ClickBackAppBarIntent) {
            downstream.emit(value)
        }
    }
}
