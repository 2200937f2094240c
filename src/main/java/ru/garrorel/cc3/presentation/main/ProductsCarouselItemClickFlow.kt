/*
 * Narrows an Intent flow to product-carousel item clicks; every collect call re-collects the
 * source through the filtering collector, without buffering.
 */
package ru.garrorel.cc3.presentation.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ProductsCarouselItemClickFlow(
    private val source: Flow<Intent>
) : Flow<Intent.ClickItemProductsCarouselIntent> {
    override suspend fun collect(collector: FlowCollector<Intent.ClickItemProductsCarouselIntent>) {
        source.collect(ProductsCarouselItemClickCollector(collector))
    }
}
