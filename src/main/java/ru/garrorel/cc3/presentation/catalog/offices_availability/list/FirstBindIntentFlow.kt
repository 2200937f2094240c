/*
 * Wraps an upstream flow so that each collect passes through FirstBindIntentFilter, and collectors
 * get only Intent.FirstBindIntent values.
 */
package ru.garrorel.cc3.presentation.catalog.offices_availability.list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FirstBindIntentFlow(
    private val upstream: Flow<Any>
) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) =
        upstream.collect(FirstBindIntentFilter(collector))
}
