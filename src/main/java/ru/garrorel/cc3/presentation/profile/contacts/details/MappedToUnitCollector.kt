/*
 * Replaces every received value, null included, with Unit, so downstream sees only how many values
 * came and when.
 */
package ru.garrorel.cc3.presentation.profile.contacts.details

import kotlinx.coroutines.flow.FlowCollector

/**
 * Заменяет каждое полученное значение на [Unit]
 */
class MappedToUnitCollector<T>(
    private val downstream: FlowCollector<Unit>
) : FlowCollector<T> {
    override suspend fun emit(value: T): Unit {
        downstream.emit(Unit)
    }
}
