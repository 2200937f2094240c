/*
 * Narrows an Intent flow to locale button clicks; each collect subscribes to the source again
 * through the filter.
 */
package ru.garrorel.cc3.presentation.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LocaleClickFlow(
    private val source: Flow<Intent>
) : Flow<Intent.ClickButtonLocaleIntent> {
    override suspend fun collect(collector: FlowCollector<Intent.ClickButtonLocaleIntent>) {
        source.collect(LocaleClickCollector(collector))
    }
}
