/*
 * Forwards only Intent.ClickBackAppBarIntent values from an untyped flow to a typed collector,
 * silently dropping every other value, null included.
 */
package ru.garrorel.cc3.presentation.delivery.languages

import kotlinx.coroutines.flow.FlowCollector

class ClickBackAppBarCollector<T>(private val collector: FlowCollector<Intent.ClickBackAppBarIntent>): FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = when(value) {
        is Intent.ClickBackAppBarIntent -> collector.emit(value)
        else -> {}
    }
}
