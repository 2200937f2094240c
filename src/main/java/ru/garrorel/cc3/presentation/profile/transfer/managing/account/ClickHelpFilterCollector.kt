/*
 * Forwards a value downstream only when it is an Intent.ClickButtonHelpIntent; any other value,
 * null included, is dropped without emitting.
 */
package ru.garrorel.cc3.presentation.profile.transfer.managing.account

import kotlinx.coroutines.flow.FlowCollector

class ClickHelpFilterCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is Intent.ClickButtonHelpIntent) {
            downstream.emit(value)
        }
    }
}
