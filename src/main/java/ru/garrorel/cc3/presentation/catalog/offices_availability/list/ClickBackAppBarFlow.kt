/*
 * Adapts an intent flow into a flow of state-reducer and effect-list pairs by routing every intent
 * through ClickBackAppBarCollector, which maps back-clicks to a navigate-back effect.
 */
package ru.garrorel.cc3.presentation.catalog.offices_availability.list

import kotlin.Pair
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ClickBackAppBarFlow(
    private val upstream: Flow<Intent>,
    private val viewModel: OfficesAvailabilityListViewModel
) : Flow<Pair<State.() -> State, List<State.() -> (Effect?)>>> {
    override suspend fun collect(
        collector: FlowCollector<Pair<State.() -> State, List<State.() -> (Effect?)>>>
    ) {
        // Nothing runs until collect is called, and each call subscribes upstream with a new
        // collector.
        upstream.collect(
            ClickBackAppBarCollector(
                downstream = collector,
                viewModel = viewModel,
            ),
        )
    }
}
