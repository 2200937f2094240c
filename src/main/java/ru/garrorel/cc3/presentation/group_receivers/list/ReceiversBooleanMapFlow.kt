/*
 * Wraps an upstream flow so each element, which must be Unit, is delivered to the collector as
 * false through ReceiversBooleanMapCollector.
 */
package ru.garrorel.cc3.presentation.group_receivers.list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ReceiversBooleanMapFlow(private val flow: Flow<Any?>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(ReceiversBooleanMapCollector(collector))
    }
}
