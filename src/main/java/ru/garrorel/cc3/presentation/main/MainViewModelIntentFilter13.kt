/*
 * Presents an untyped Flow<Any> as a Flow of ClickButtonBannerCarouselIntent: each collect call
 * wraps the caller's collector in MainViewModelIntentFilter13Collector and collects the source
 * through it.
 */
package ru.garrorel.cc3.presentation.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress(
    "Unchecked_Cast",
)
class MainViewModelIntentFilter13(
    private val flow: Flow<Any>,
) : Flow<Intent.ClickButtonBannerCarouselIntent> {
    override suspend fun collect(collector: FlowCollector<Intent.ClickButtonBannerCarouselIntent>) {
        flow.collect(MainViewModelIntentFilter13Collector(collector))
    }
}
