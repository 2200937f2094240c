/*
 * Passes on only values that are Intent.ChangeCheckedEnableIntent to the wrapped collector and
 * silently drops every other value it receives.
 */
package ru.garrorel.cc3.presentation.group_receivers.list

import kotlinx.coroutines.flow.FlowCollector

class ChangeCheckedEnableFilterCollector<T>(
    private val downstream: FlowCollector<T>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is Intent.ChangeCheckedEnableIntent)
            downstream.emit(value)
    }
}
