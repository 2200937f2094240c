/*
 * Narrows an Intent flow to banner-carousel button clicks; every collect call re-collects the
 * source through the filtering collector.
 */
package ru.garrorel.cc3.presentation.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class BannerCarouselClickFlow(
    private val source: Flow<Intent>
) : Flow<Intent.ClickButtonBannerCarouselIntent> {
    override suspend fun collect(collector: FlowCollector<Intent.ClickButtonBannerCarouselIntent>) {
        source.collect(BannerCarouselClickCollector(collector))
    }
}
