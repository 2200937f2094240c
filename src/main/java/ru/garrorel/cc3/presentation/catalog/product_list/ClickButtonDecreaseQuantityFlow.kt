/*
 * Cold flow that yields only ClickButtonDecreaseQuantityIntent values from an Intent upstream, by
 * routing it through the matching collector.
 */
package ru.garrorel.cc3.presentation.catalog.product_list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClickButtonDecreaseQuantityFlow(private val upstream: Flow<Intent>) : Flow<Intent.ClickButtonDecreaseQuantityIntent> {
    override suspend fun collect(collector: FlowCollector<Intent.ClickButtonDecreaseQuantityIntent>){
        // Each collect call starts a new upstream collection, and upstream exceptions and
        // completion pass straight through.
        upstream.collect(ClickButtonDecreaseQuantityCollector(collector))
    }
}
