/*
 * Maps every upstream value to Unit through FirstBindUnitMapper, so collectors get one
 * content-free signal per emission.
 */
package ru.garrorel.cc3.presentation.group_receivers.edit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FirstBindUnitFlow(
    private val upstream: Flow<Any?>
): Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        upstream.collect(FirstBindUnitMapper<Any?>(collector))
    }
}
