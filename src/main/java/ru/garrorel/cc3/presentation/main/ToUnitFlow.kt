/*
 * Flow that turns its upstream into bare signals: each upstream value, null included, becomes one
 * Unit through ToUnitCollector.
 */
package ru.garrorel.cc3.presentation.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ToUnitFlow(
    private val upstream: Flow<Any?>
) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        upstream.collect(ToUnitCollector(collector))
    }
}
