/*
 * Narrows an untyped upstream flow to its Intent.ReceiveResultIntent values and forwards each one
 * unchanged to the collector.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.catalog

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReceiveResultIntentFlow(
    private val upstream: Flow<Any?>
) : Flow<Intent.ReceiveResultIntent> {

    override suspend fun collect(
        collector: FlowCollector<Intent.ReceiveResultIntent>
    ) {
        // Ends when upstream completes, and rethrows upstream errors; unmatched values are skipped
        // without any signal.
        upstream.collect { intent ->
            if (intent is Intent.ReceiveResultIntent) {
                collector.emit(intent)
            }
        }
    }
}
