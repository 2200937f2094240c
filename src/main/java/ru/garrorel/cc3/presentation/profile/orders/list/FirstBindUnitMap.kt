/*
 * Emits one Unit downstream for each value received, whatever that value's type or content.
 */
package ru.garrorel.cc3.presentation.profile.orders.list

import kotlinx.coroutines.flow.FlowCollector

internal class FirstBindUnitMap<T>(
    private val downstream: FlowCollector<Unit>
) : FlowCollector<T> {

    override suspend fun emit(
        value: T
    ) = downstream.emit(Unit)
}
