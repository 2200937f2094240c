/*
 * Exposes the source flow as a Flow<Any?> that yields only
 * ClickButtonDeleteAllRecommendedProductsIntent items, collecting the source anew through
 * CartViewModelInlinedIntent17Collector on each collect.
 */
package ru.garrorel.cc3.presentation.cart.details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CartViewModelInlinedIntent17(private val thisUnsafeTransformInlined: Flow<Any>) : Flow<Any?> {
    override suspend fun collect(flowCollector: FlowCollector<Any?>) {
        thisUnsafeTransformInlined.collect(CartViewModelInlinedIntent17Collector(flowCollector))
    }
}
