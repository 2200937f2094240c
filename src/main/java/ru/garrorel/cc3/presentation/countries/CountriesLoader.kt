/*
 * Builds the load chain for the countries screen: deliveries and locale are combined into
 * countries, stored on the view model, turned into state updates, and wrapped with loading and
 * error handling.
 */
package ru.garrorel.cc3.presentation.countries

import kotlin.Pair

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onEach

import ru.garrorel.cc3.domain.base.usecases.GetDeliveriesUseCase
import ru.garrorel.cc3.domain.base.usecases.GetLocaleUseCase
import ru.garrorel.cc3.presentation.base.extensions.indicateLoading

internal class CountriesLoader(
    private val getDeliveriesUseCase: GetDeliveriesUseCase,
    private val getLocaleUseCase: GetLocaleUseCase,
    private val model: CountriesViewModel
) : suspend (Unit) -> Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    /**
     * combine emits again whenever either source emits, so a locale change relabels the countries;
     * onEach stores the list before the state update reaches the collector.
     */
    override suspend fun invoke(unit: Unit): Flow<Pair<(State) -> State, List<(State) -> Effect>>> =
        CountriesStateFlow(
            combine(getDeliveriesUseCase(), getLocaleUseCase()) { deliveries, locale ->
                CountriesFromDeliveries(deliveries, locale)
            }.onEach(StoreCountries(model)),
            model
        ).indicateLoading(IndicateLoadingBlock(model))
}
