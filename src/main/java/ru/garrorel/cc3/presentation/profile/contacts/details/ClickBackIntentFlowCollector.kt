/*
 * Forwards an emitted value downstream only when it is a ClickBackIntent; null and every other
 * intent are dropped without error.
 */
package ru.garrorel.cc3.presentation.profile.contacts.details

import kotlinx.coroutines.flow.FlowCollector

internal class ClickBackIntentFlowCollector<T: Intent>(private val downstream: FlowCollector<Intent>) : FlowCollector<T?> {
    override suspend fun emit(value: T?) {
        if (value is Intent.ClickBackIntent) {
            downstream.emit(value)
        }
    }
}
