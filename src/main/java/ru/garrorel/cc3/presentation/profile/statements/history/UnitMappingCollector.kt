/*
 * Replaces every incoming value with Unit and emits downstream exactly once per upstream value.
 */
package ru.garrorel.cc3.presentation.profile.statements.history

import kotlinx.coroutines.flow.FlowCollector

class UnitMappingCollector<T>(
    private val collector: FlowCollector<Unit>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) = collector.emit(Unit)
}
