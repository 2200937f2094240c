/*
 * Narrows an Intent flow to product-carousel title button clicks; every collect call re-collects
 * the source through the filtering collector.
 */
package ru.garrorel.cc3.presentation.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ProductsCarouselTitleClickFlow(
    private val source: Flow<Intent>
) : Flow<Intent.ClickButtonProductsCarouselTitleIntent> {
    override suspend fun collect(collector: FlowCollector<Intent.ClickButtonProductsCarouselTitleIntent>) {
        source.collect(ProductsCarouselTitleClickCollector(collector))
    }
}
