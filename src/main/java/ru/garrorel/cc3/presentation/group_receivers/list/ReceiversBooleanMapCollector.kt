/*
 * Forwards false downstream once for each Unit value it collects; a value that is not Unit fails
 * the cast with ClassCastException.
 */
package ru.garrorel.cc3.presentation.group_receivers.list

import kotlinx.coroutines.flow.FlowCollector

internal class ReceiversBooleanMapCollector<T>(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        value as Unit

        collector.emit(false)
    }
}
