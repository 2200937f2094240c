/*
 * Narrows the wrapped flow to cancel-biometric intents by collecting it through a new
 * CancelBiometricFilter around each caller's collector.
 */
package ru.garrorel.cc3.presentation.pin_code.pin_code.pin_auth

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class CancelBiometricFlow(private val downstream: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        downstream.collect(CancelBiometricFilter(collector))
    }
}
