/*
 * Turns an intent flow into a Unit flow, emitting one Unit for each upstream intent through
 * UnitMappingCollector.
 */
package ru.garrorel.cc3.presentation.profile.statements.history

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress("OPT_IN_USAGE")
class UnitMappedFlow(
    private val upstream: Flow<BaseIntent>,
) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) =
        upstream.collect(UnitMappingCollector(collector))
}
