/*
 * Forwards downstream only values that are Intent.FirstBindIntent; everything else, null included,
 * is discarded.
 */
package ru.garrorel.cc3.presentation.profile.transfer.managing.account

import kotlinx.coroutines.flow.FlowCollector

class FirstBindFilterCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is Intent.FirstBindIntent) {
            downstream.emit(value)
        }
    }
}
