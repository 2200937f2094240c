/*
 * Collector adapter that replaces every value of any type T with Unit.
 */
package ru.garrorel.cc3.presentation.support._main

import kotlinx.coroutines.flow.FlowCollector

internal class FirstBindUnitMapper<T>(
    private val collector: FlowCollector<Unit>
): FlowCollector<T> {
    override suspend fun emit(value: T) = collector.emit(Unit)
}
