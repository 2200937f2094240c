/*
 * Maps an upstream flow to a flow of Unit, giving one Unit per upstream value, by collecting
 * through FirstBindUnitCollector.
 */
package ru.garrorel.cc3.presentation.countries

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FirstBindUnitFlow<T>(
    private val upstream: Flow<T>
) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        upstream.collect(FirstBindUnitCollector(collector))
    }
}
