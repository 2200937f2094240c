/*
 * Narrows an Intent flow to news item clicks; each collect re-collects the source through the
 * filtering collector.
 */
package ru.garrorel.cc3.presentation.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class NewsClickFlow(
    private val source: Flow<Intent>
) : Flow<Intent.ClickItemNewsIntent> {
    override suspend fun collect(collector: FlowCollector<Intent.ClickItemNewsIntent>) {
        source.collect(NewsClickCollector(collector))
    }
}
