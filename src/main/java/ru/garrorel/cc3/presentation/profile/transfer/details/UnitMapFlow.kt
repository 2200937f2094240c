/*
 * Exposes any flow's emissions, including nulls, as Unit values.
 */
package ru.garrorel.cc3.presentation.profile.transfer.details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class UnitMapFlow(
    private val upstream: Flow<*>,
) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        // Each collect call starts a new upstream collection.
        upstream.collect(UnitMapCollector(collector))
    }
}
