/*
 * Wraps an intent flow as a suspend function: invoking it with a collector collects the flow and
 * routes every intent through ClickItemOfficeCollector to that collector.
 */
package ru.garrorel.cc3.presentation.catalog.offices_availability.list

import kotlin.Pair
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
internal class ClickItemOfficeTransform(
    private val transformFlow: Flow<Intent>,
    private val viewModel: OfficesAvailabilityListViewModel
) {
    suspend operator fun invoke(
        collector: FlowCollector<Pair<State.() -> State, List<State.() -> (Effect?)>>>
    ) {
        transformFlow.collect(
            ClickItemOfficeCollector(collector, viewModel),
        )
    }
}
