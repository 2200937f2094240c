/*
 * Parses each string with toLongOrNull and forwards only successful results; for example, "42"
 * emits 42, while "", "4a" or an out-of-range number emits nothing.
 */
package ru.garrorel.cc3.presentation.group_receivers.edit

import kotlinx.coroutines.flow.FlowCollector

class MapNotNullFlowCollector(private val collector: FlowCollector<Long>) :
    FlowCollector<String> {
    override suspend fun emit(value: String) {
        value.toLongOrNull()?.also { collector.emit(it) }
    }
}
