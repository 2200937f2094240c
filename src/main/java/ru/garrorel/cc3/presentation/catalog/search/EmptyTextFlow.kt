/*
 * Cold flow of EffectState: on each collect, it routes every upstream text-change intent through
 * EmptyTextCollector, emitting one empty-text state per intent.
 */
package ru.garrorel.cc3.presentation.catalog.search

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class EmptyTextFlow(
    private val upstream: Flow<Intent.ChangeTextSearchIntent>,
    private val model: SearchViewModel,
) : Flow<EffectState> {
    override suspend fun collect(collector: FlowCollector<EffectState>) {
        upstream.collect(EmptyTextCollector(collector = collector, model = model))
    }
}
