/*
 * Turns every value it receives, of whatever type, into one Unit emission downstream and discards
 * the value itself.
 */
package ru.garrorel.cc3.presentation.profile.my_consultants

import kotlinx.coroutines.flow.FlowCollector

class FirstBindUnitCollector<T : Any>(
    private val downstream: FlowCollector<Unit>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        downstream.emit(Unit)
    }
}
