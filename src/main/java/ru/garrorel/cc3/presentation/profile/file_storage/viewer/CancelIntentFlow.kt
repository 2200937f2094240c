/*
 * Makes a flow that yields only cancel button clicks, by collecting the upstream through a
 * CancelIntentFilter.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.viewer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CancelIntentFlow(
    private val upstream: Flow<Any?>
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(CancelIntentFilter(collector))
    }
}
