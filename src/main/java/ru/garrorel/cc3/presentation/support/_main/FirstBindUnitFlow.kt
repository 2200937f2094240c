/*
 * Emits one Unit for each upstream intent of any kind, through FirstBindUnitMapper, without
 * filtering.
 */
package ru.garrorel.cc3.presentation.support._main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FirstBindUnitFlow(private val upstream: Flow<Intent>) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        upstream.collect(FirstBindUnitMapper(collector))
    }
}
