/*
 * Re-collects the source flow on every collect call through a new ReceivePermissionResultFilter,
 * so the caller receives only what that filter emits downstream.
 */
package ru.garrorel.cc3.presentation.catalog.offices_availability.list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class IntentFlow(
    private val sourceFlow : Flow<Any?>
) : Flow<Any?> by sourceFlow{
    override suspend fun collect(collector: FlowCollector<Any?>) {
        sourceFlow.collect(ReceivePermissionResultFilter(collector))
    }
}
