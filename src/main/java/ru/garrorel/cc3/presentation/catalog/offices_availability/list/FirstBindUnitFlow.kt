/*
 * Emits one Unit for each upstream value, whatever its type; this class itself does no filtering
 * by intent type.
 */
package ru.garrorel.cc3.presentation.catalog.offices_availability.list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FirstBindUnitFlow(
    private val upstream: Flow<Any>
) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) =
        upstream.collect(UnitMapCollector(collector))
}
