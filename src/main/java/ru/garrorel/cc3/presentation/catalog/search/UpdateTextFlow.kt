/*
 * Cold flow: on each collect, it subscribes upstream and routes every text-change intent through
 * UpdateTextCollector, emitting one updated-text state per intent.
 */
package ru.garrorel.cc3.presentation.catalog.search

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class UpdateTextFlow(
    private val upstream: Flow<Intent.ChangeTextSearchIntent>,
    private val model: SearchViewModel,
) : Flow<EffectState> {
    override suspend fun collect(collector: FlowCollector<EffectState>) {
        upstream.collect(UpdateTextCollector(collector = collector, model = model))
    }
}
