/*
 * Emits Unit once for each upstream Intent of any kind and drops the intent itself.
 */
package ru.garrorel.cc3.presentation.delivery.deliveries

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UnitMappingFlow(
    private val upstream: Flow<Intent>
) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        // Upstream is collected again on each collect call.
        upstream.collect(UnitMappingCollector(collector))
    }
}
