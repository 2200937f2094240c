/*
 * Typed view of an Intent flow that holds only its ReceivePermissionResultIntent values.
 */
package ru.garrorel.cc3.presentation.delivery.deliveries

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReceivePermissionResultIntentFlow(
    private val upstream: Flow<Intent>
) : Flow<Intent.ReceivePermissionResultIntent> {
    override suspend fun collect(collector: FlowCollector<Intent.ReceivePermissionResultIntent>) {
        // Each collect re-runs upstream through a fresh filter.
        upstream.collect(ReceivePermissionResultIntentCollector(collector))
    }
}
