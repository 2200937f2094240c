/*
 * Narrows a Flow of Intent to ClickButtonDeleteCartProductIntent: each collect call starts a fresh
 * collection of the source through the matching filtering collector.
 */
package ru.garrorel.cc3.presentation.cart.details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CartViewModelIntent11Flow(private val source: Flow<Intent>) : Flow<Intent.ClickButtonDeleteCartProductIntent> {
    override suspend fun collect(collector: FlowCollector<Intent.ClickButtonDeleteCartProductIntent>) {
        source.collect(CartViewModelIntent11Collector(collector))
    }
}
