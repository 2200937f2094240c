/*
 * Wraps an upstream flow so that each collect call starts its own upstream collection through a
 * new FirstBindFilterCollector.
 */
package ru.garrorel.cc3.presentation.profile.my_consultants

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Filters upstream to emit only [Intent.FirstBindIntent].
 */
class FirstBindFilteredFlow<T : Any>(private val upstream: Flow<T>) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) =
        upstream.collect(FirstBindFilterCollector(downstream = collector))
}
