/*
 * Narrows a Flow of Intent to ConfirmDialogDeleteCartProductIntent: every collect call collects
 * the source anew, wrapping the caller's collector in the type filter.
 */
package ru.garrorel.cc3.presentation.cart.details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CartViewModelIntent12Flow(private val source: Flow<Intent>) : Flow<Intent.ConfirmDialogDeleteCartProductIntent> {
    override suspend fun collect(collector: FlowCollector<Intent.ConfirmDialogDeleteCartProductIntent>) {
        source.collect(CartViewModelIntent12Collector(collector))
    }
}
