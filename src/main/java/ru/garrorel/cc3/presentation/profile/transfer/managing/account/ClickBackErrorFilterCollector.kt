/*
 * Passes to the downstream collector only values that are Intent.ClickButtonBackErrorIntent
 * instances, silently dropping every other value, null included.
 */
package ru.garrorel.cc3.presentation.profile.transfer.managing.account

import kotlinx.coroutines.flow.FlowCollector

class ClickBackErrorFilterCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is Intent.ClickButtonBackErrorIntent) {
            downstream.emit(value)
        }
    }
}
