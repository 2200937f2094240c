/*
 * Filters any flow down to banner-carousel click intents, in order.
 */
package ru.garrorel.cc3.presentation.main

import kotlinx.coroutines.flow.FlowCollector

@Suppress(
    "Unchecked_Cast",
)
class MainViewModelIntentFilter13Collector<T : Any>(
    private val downstream: FlowCollector<Intent.ClickButtonBannerCarouselIntent>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Other value types are dropped silently.
        if (value is Intent.ClickButtonBannerCarouselIntent) {
            // The smart cast from the is check narrows value for the typed downstream.
            downstream.emit(value)
        }
    }
}
