/*
 * Emits Unit once for each upstream Intent of any kind, collecting upstream through
 * FirstBindUnitCollector, which discards the value.
 */
package ru.garrorel.cc3.presentation.profile.notifications

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FirstBindUnitFlow(private val upstream: Flow<Intent>) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) =
        upstream.collect(FirstBindUnitCollector(collector))
}
