/*
 * Makes a flow that yields only back app bar clicks, by collecting the upstream through a
 * BackIntentFilter.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.viewer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BackIntentFlow(
    private val upstream: Flow<Any?>
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(BackIntentFilter(collector))
    }
}
