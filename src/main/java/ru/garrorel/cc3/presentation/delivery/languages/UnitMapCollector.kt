/*
 * Maps every upstream value, null included, to a single Unit emission, so the downstream only
 * learns that something arrived.
 */
package ru.garrorel.cc3.presentation.delivery.languages

import kotlinx.coroutines.flow.FlowCollector

class UnitMapCollector<T>(private val collector: FlowCollector<Unit>): FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        collector.emit(Unit)
    }
}
