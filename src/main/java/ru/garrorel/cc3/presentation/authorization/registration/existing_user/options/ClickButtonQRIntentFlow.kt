/*
 * Each collect call routes upstream values through ClickButtonQRIntentCollector, so downstream
 * receives only QR-button intents and nothing else.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.options

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClickButtonQRIntentFlow(
    private val upstream: Flow<Any?>
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(ClickButtonQRIntentCollector(collector))
    }
}
