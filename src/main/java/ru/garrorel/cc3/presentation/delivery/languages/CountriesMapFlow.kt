/*
 * Adapts a flow of delivery and language-id pairs into a flow of reducer and effect-list pairs.
 * Each collection subscribes to the upstream again and maps every value through
 * CountriesMapCollector with the same view model.
 */
package ru.garrorel.cc3.presentation.delivery.languages

import kotlin.Pair

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.garrorel.cc3.domain.base.entities.region.Delivery

class CountriesMapFlow(
    private val upstream: Flow<Pair<Delivery, String>>,
    private val viewModel: LanguagesViewModel
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        upstream.collect(CountriesMapCollector<Pair<Delivery, String>>(collector, viewModel))
    }
}
