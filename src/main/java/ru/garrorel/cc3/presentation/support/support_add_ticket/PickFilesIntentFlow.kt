/*
 * Wraps an upstream flow so that collecting it yields only PickFilesIntent values.
 */
package ru.garrorel.cc3.presentation.support.support_add_ticket

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PickFilesIntentFlow(private val unsafeTransformInlined: Flow<Any?>): Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Every collect call collects the upstream through a new PickFilesIntentCollector that
        // wraps the caller's collector.
        unsafeTransformInlined.collect(PickFilesIntentCollector<Any?>(collector))
    }
}
