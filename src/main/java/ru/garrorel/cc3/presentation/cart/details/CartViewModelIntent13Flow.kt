/*
 * Narrows a Flow of Intent to ClickButtonDeleteCartProductByMemberIntent: each collect call
 * collects the source again, routing values through the matching type-filtering collector.
 */
package ru.garrorel.cc3.presentation.cart.details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CartViewModelIntent13Flow(private val source: Flow<Intent>) : Flow<Intent.ClickButtonDeleteCartProductByMemberIntent> {
    override suspend fun collect(collector: FlowCollector<Intent.ClickButtonDeleteCartProductByMemberIntent>) {
        source.collect(CartViewModelIntent13Collector(collector))
    }
}
