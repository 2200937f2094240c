/*
 * Forwards only product-carousel title button clicks downstream; every other intent is dropped
 * without effect.
 */
package ru.garrorel.cc3.presentation.main

import kotlinx.coroutines.flow.FlowCollector

internal class ProductsCarouselTitleClickCollector<in T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<Intent> {
    override suspend fun emit(value: Intent) {
        if (value is Intent.ClickButtonProductsCarouselTitleIntent) {
            // Unchecked cast, since T is erased.
            downstream.emit(value as T)
        }
    }
}
