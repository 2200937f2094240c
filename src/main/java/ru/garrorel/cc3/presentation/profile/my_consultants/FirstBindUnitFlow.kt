/*
 * Turns an upstream flow of any type into a Flow<Unit> by collecting it through
 * FirstBindUnitCollector, which emits one Unit for each upstream value.
 */
package ru.garrorel.cc3.presentation.profile.my_consultants

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FirstBindUnitFlow<T : Any>(private val upstream: Flow<T>) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) =
        upstream.collect(FirstBindUnitCollector(downstream = collector))
}
