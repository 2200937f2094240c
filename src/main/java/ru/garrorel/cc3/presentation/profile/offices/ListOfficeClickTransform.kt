/*
 * Runs list-click handling: transform collects the source through a ListOfficeClickCollector and
 * suspends until the source completes.
 */
package ru.garrorel.cc3.presentation.profile.offices

import kotlin.Pair
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ListOfficeClickTransform(
    private val source: Flow<Any?>,
    private val viewModel: OfficesViewModel,
) {
    suspend fun transform(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        source.collect(ListOfficeClickCollector(collector, viewModel))
    }
}
