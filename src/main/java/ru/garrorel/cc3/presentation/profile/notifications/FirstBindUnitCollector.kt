package ru.garrorel.cc3.presentation.profile.notifications

import kotlinx.coroutines.flow.FlowCollector

// Replaces every upstream value with Unit.
internal class FirstBindUnitCollector<T>(private val downstream: FlowCollector<Unit>) : FlowCollector<T> {
    /**
     * Returns only after downstream handles the Unit, so upstream pauses meanwhile.
     */
    override suspend fun emit(value: T) = downstream.emit(Unit)
}
