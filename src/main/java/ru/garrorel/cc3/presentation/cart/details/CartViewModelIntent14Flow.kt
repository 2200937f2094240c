/*
 * Narrows a Flow of Intent to ConfirmDialogDeleteCartProductByMemberIntent: each collect call
 * starts a new collection of the source, wrapping the caller's collector in the type filter.
 */
package ru.garrorel.cc3.presentation.cart.details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CartViewModelIntent14Flow(private val source: Flow<Intent>) : Flow<Intent.ConfirmDialogDeleteCartProductByMemberIntent> {
    override suspend fun collect(collector: FlowCollector<Intent.ConfirmDialogDeleteCartProductByMemberIntent>) {
        source.collect(CartViewModelIntent14Collector(collector))
    }
}
