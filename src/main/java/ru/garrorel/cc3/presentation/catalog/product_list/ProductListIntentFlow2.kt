/*
 * Cold Intent flow that passes its upstream through ClickBlockSearchIntentFilter wrapped around
 * each collector.
 */
package ru.garrorel.cc3.presentation.catalog.product_list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProductListIntentFlow2(private val upstream: Flow<Intent>) : Flow<Intent> {
    override suspend fun collect(collector: FlowCollector<Intent>) {
        // Only values that ClickBlockSearchIntentFilter emits reach the collector, once per
        // collect call.
        upstream.collect(ClickBlockSearchIntentFilter(collector))
    }
}
