/*
 * Filters a source flow lazily: each collect subscribes to the source through
 * FirstBindFilterCollector, so only Intent.FirstBindIntent values come through.
 */
package ru.garrorel.cc3.presentation.group_receivers.list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FirstBindFlowTransform(
    private val source: Flow<Any>
): Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        source.collect(FirstBindFilterCollector(collector))
    }
}
