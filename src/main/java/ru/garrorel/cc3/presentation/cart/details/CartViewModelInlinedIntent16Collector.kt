package ru.garrorel.cc3.presentation.cart.details

import kotlinx.coroutines.flow.FlowCollector

class CartViewModelInlinedIntent16Collector<T>(private val thisUnsafeFlow: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(t: T) {
        // Only ConfirmDialogDeleteRecommendedProductIntent passes. Other values and null are
        // dropped without any emit.
        if ((t is Intent.ConfirmDialogDeleteRecommendedProductIntent)) {
            thisUnsafeFlow.emit(t)
        }
    }
}
