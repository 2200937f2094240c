/*
 * Wraps source so every collect call passes its values through a fresh
 * ChangeCheckedEnableFilterCollector before they reach the caller's collector.
 */
package ru.garrorel.cc3.presentation.group_receivers.list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChangeCheckedEnableFilterFlow(
    private val source: Flow<Any>,
) : Flow<Any> {
    /**
     * Exceptions and cancellation from source reach the caller of collect uncaught.
     */
    override suspend fun collect(collector: FlowCollector<Any>) {
        source.collect(ChangeCheckedEnableFilterCollector(collector))
    }
}
