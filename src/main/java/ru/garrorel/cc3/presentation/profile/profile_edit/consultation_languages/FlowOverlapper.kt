/*
 * Generic cold flow built from an upstream and a collector mapper. Nothing is shared between
 * collections, and the mapper decides which upstream values reach the collector and in what form.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit.consultation_languages

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects upstream anew for every collector, through the collector flowCollectorMapper wraps it in.
 */
open class FlowOverlapper<T, R>(
    private val upstream: Flow<T>,
    private val flowCollectorMapper: (FlowCollector<R>) -> FlowCollector<T>,
) : Flow<R> {
    override suspend fun collect(collector: FlowCollector<R>) {
        upstream.collect(flowCollectorMapper(collector))
    }
}
