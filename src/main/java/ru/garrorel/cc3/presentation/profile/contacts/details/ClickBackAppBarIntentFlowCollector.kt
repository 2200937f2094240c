/*
 * Forwards an emitted value downstream only when it is a ClickBackAppBarIntent; null and every
 * other intent are dropped without error.
 */
package ru.garrorel.cc3.presentation.profile.contacts.details

import kotlinx.coroutines.flow.FlowCollector

internal class ClickBackAppBarIntentFlowCollector<T: Intent>(private val downstream: FlowCollector<Intent>) : FlowCollector<T?> {
    override suspend fun emit(value: T?) {
        if (value is Intent.ClickBackAppBarIntent) {
            downstream.emit(value)
        }
    }
}
