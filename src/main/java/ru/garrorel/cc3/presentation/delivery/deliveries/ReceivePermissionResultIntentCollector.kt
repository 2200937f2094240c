/*
 * Forwards only ReceivePermissionResultIntent values from an Intent stream to the wrapped
 * collector.
 */
package ru.garrorel.cc3.presentation.delivery.deliveries

import kotlinx.coroutines.flow.FlowCollector

class ReceivePermissionResultIntentCollector(
    private val collector: FlowCollector<Intent.ReceivePermissionResultIntent>
) : FlowCollector<Intent> {
    override suspend fun emit(value: Intent) {
        // Any other intent is dropped without error.
        if (value is Intent.ReceivePermissionResultIntent) {
            collector.emit(value)
        }
    }
}
