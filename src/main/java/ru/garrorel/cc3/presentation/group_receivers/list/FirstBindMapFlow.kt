/*
 * Maps each item of the source flow to Unit via FirstBindMapCollector, so a collector sees one
 * Unit per source emission.
 */
package ru.garrorel.cc3.presentation.group_receivers.list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FirstBindMapFlow(
    private val source: Flow<Any>
): Flow<Unit> {

    override suspend fun collect(collector: FlowCollector<Unit>) {
        source.collect(FirstBindMapCollector(collector))
    }


}
