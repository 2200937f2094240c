/*
 * Offers phone-click handling as a Flow of update pairs. Each collect call collects the source
 * through a new PhoneClickCollector, so each phone intent yields one update.
 */
package ru.garrorel.cc3.presentation.profile.offices

import kotlin.Pair
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PhoneClickFlow(
    private val source: Flow<Any?>,
    private val viewModel: OfficesViewModel,
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        source.collect(PhoneClickCollector(collector, viewModel))
    }
}
