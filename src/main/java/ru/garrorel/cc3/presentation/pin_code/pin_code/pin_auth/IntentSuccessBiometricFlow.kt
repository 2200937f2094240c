/*
 * Narrows an intent stream to successful-biometric clicks: every collection wraps the caller's
 * collector in an IntentSuccessBiometricFilter before collecting the upstream.
 */
package ru.garrorel.cc3.presentation.pin_code.pin_code.pin_auth

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IntentSuccessBiometricFlow(private val upstream: Flow<Intent>) : Flow<Intent> by upstream {

    override suspend fun collect(collector: FlowCollector<Intent>) {
        upstream.collect(IntentSuccessBiometricFilter(collector))
    }

}
