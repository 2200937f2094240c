/*
 * Wraps an upstream flow so that its values go through ClickActionBackFilterCollector before they
 * reach the caller's collector.
 */
package ru.garrorel.cc3.presentation.profile.my_consultants

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Filters upstream to emit only [Intent.ClickActionBackIntent].
 */
class ClickActionBackFlow<T : Any>(private val upstream: Flow<T>) : Flow<T> {
    /**
     * Each collect call starts its own upstream collection with a new filter collector.
     */
    override suspend fun collect(collector: FlowCollector<T>) =
        upstream.collect(ClickActionBackFilterCollector(downstream = collector))
}
