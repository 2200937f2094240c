/*
 * Each collect call routes upstream through DismissDialogQRIntentCollector, leaving only QR dialog
 * dismiss intents for the downstream collector.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.options

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DismissDialogQRIntentFlow(
    private val upstream: Flow<Any?>
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(DismissDialogQRIntentCollector(collector))
    }
}
