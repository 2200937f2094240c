/*
 * Turns each first-bind intent into a Unit signal, so only the fact that it happened is passed on.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.catalog

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FirstBindUnitMapFlow(private val upstream: Flow<Intent.FirstBindIntent>) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) =
        upstream.collect(FirstBindUnitMapCollector(collector))
}
