/*
 * Exposes the source flow as a Flow<Any?>; each collect starts a new collection of the source and
 * routes every item through CartViewModelInlinedIntent15Collector.
 */
package ru.garrorel.cc3.presentation.cart.details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CartViewModelInlinedIntent15(private val thisUnsafeTransformInlined: Flow<Any>) : Flow<Any?> {
    override suspend fun collect(flowCollector: FlowCollector<Any?>) {
        thisUnsafeTransformInlined.collect(CartViewModelInlinedIntent15Collector(flowCollector))
    }
}
