/*
 * Exposes any Flow<Any?> as a Flow<Unit> that emits once per source value, by collecting the
 * source through UnitMapCollector.
 */
package ru.garrorel.cc3.presentation.delivery.languages

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UnitMapFlow(private val flow: Flow<Any?>): Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        flow.collect(UnitMapCollector<Unit>(collector))
    }
}
