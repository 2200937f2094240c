/*
 * Acts as a collector that ignores the content of each value it receives and emits Unit to the
 * wrapped collector in its place.
 */
package ru.garrorel.cc3.presentation.profile.privacy_security

import kotlinx.coroutines.flow.FlowCollector

class FirstBindUnitMapper<T>(private val collector: FlowCollector<Unit>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        collector.emit(Unit)
    }
}
