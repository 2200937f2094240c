/*
 * Forwards only banner-carousel button clicks from an Intent stream downstream.
 */
package ru.garrorel.cc3.presentation.main

import kotlinx.coroutines.flow.FlowCollector

internal class BannerCarouselClickCollector<in T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<Intent> {
    override suspend fun emit(value: Intent) {
        if (value is Intent.ClickButtonBannerCarouselIntent) {
            // Cast is unchecked since T is erased at runtime.
            downstream.emit(value as T)
        }
    }
}
