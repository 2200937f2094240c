package ru.garrorel.cc3.presentation.profile.subscriptions

import kotlinx.coroutines.flow.FlowCollector

/**
 * Drops the payload, so downstream only learns that an emission happened.
 */
internal class FirstBindUnitCollector<T>(
    private val downstream: FlowCollector<Unit>
) : FlowCollector<T> {
    // Every upstream value is forwarded as Unit.
    override suspend fun emit(value: T) {
        return downstream.emit(Unit)
    }
}
