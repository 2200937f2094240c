/*
 * Forwards only product-carousel item clicks downstream; other intents are dropped.
 */
package ru.garrorel.cc3.presentation.main

import kotlinx.coroutines.flow.FlowCollector

internal class ProductsCarouselItemClickCollector<in T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<Intent> {
    override suspend fun emit(value: Intent) {
        if (value is Intent.ClickItemProductsCarouselIntent) {
            // Unchecked cast, since T is erased.
            downstream.emit(value as T)
        }
    }
}
