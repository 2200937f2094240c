/*
 * Wraps an intent stream so that each collection feeds every upstream value to
 * ClickBackEffectCollector. Upstream should carry only back-click intents, because other values
 * throw.
 */
package ru.garrorel.cc3.presentation.group_receivers.edit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ClickBackEffectFlow(
    private val upstream: Flow<Any>,
    private val model: GroupReceiversEditViewModel
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {

    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        upstream.collect(ClickBackEffectCollector(collector, model))
    }
}
