/*
 * Collecting this flow collects upstream through an EffectCollector, so each upstream Unit yields
 * one pair; nothing runs until collect is called.
 */
package ru.garrorel.cc3.presentation.profile.offices

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EffectFlow(private val upstream: Flow<Unit>, private val viewModel: OfficesViewModel) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        upstream.collect(EffectCollector(collector, viewModel))
    }
}
