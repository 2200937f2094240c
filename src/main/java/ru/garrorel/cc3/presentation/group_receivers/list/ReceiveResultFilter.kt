/*
 * Narrows an Intent flow to ReceiveResultIntent values; nothing is filtered until collect runs,
 * and each collection re-subscribes the source.
 */
package ru.garrorel.cc3.presentation.group_receivers.list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReceiveResultFilter(private val source: Flow<Intent>): Flow<Intent> {
    override suspend fun collect(collector: FlowCollector<Intent>) =
        source.collect(ReceiveResultFilterCollector(collector))
}
