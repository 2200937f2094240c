/*
 * Cold flow that yields only ClickItemProductIntent values from an Intent upstream, using
 * ClickItemProductCollector as the filter.
 */
package ru.garrorel.cc3.presentation.catalog.product_list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClickItemProductFlow(private val upstream: Flow<Intent>) : Flow<Intent.ClickItemProductIntent> {
    override suspend fun collect(collector: FlowCollector<Intent.ClickItemProductIntent>){
        // Each collect call starts a new upstream collection; exceptions propagate unchanged.
        upstream.collect(ClickItemProductCollector(collector))
    }
}
