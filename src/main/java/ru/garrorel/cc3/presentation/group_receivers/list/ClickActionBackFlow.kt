/*
 * Wraps a source flow so each collection runs it through ClickActionBackFilterCollector, letting
 * only Intent.ClickActionBackIntent values reach the caller.
 */
package ru.garrorel.cc3.presentation.group_receivers.list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClickActionBackFlow(
    private val source: Flow<Any>,
) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        source.collect(ClickActionBackFilterCollector(collector))
    }
}
