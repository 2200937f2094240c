/*
 * Builds the flow that loads countries. Delivery and locale results are zipped into a country list
 * by CountriesFromDeliveries and stored on the view model. CountriesStateFlow then turns them into
 * state updates and effects.
 */
package ru.garrorel.cc3.presentation.countries

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import ru.garrorel.cc3.domain.base.extensions.zip
import ru.garrorel.cc3.domain.base.usecases.GetDeliveriesUseCase
import ru.garrorel.cc3.domain.base.usecases.GetLocaleUseCase
import ru.garrorel.cc3.presentation.base.extensions.handleUnauthorizedError
import ru.garrorel.cc3.presentation.base.extensions.indicateLoading

internal class LoadCountriesFlow(
    private val getDeliveriesUseCase: GetDeliveriesUseCase,
    private val getLocaleUseCase: GetLocaleUseCase,
    private val model: CountriesViewModel
) {
    /**
     * The Unit parameter matches Unit triggers such as FirstBindUnitFlow. onEach stores each
     * zipped result before CountriesStateFlow sees it. The unauthorized-error handler wraps that
     * flow, and the loading indicator wraps the error-handled flow.
     */
    suspend operator fun invoke(unit: Unit): Flow<Pair<State.() -> State, List<State.() -> Effect>>> =
        CountriesStateFlow(
            zip(getDeliveriesUseCase(), getLocaleUseCase(), CountriesFromDeliveries)
                .onEach(StoreCountries(model)),
            model
        )
            .handleUnauthorizedError(RestartAppStep(model))
            .indicateLoading(IndicateLoadingBlock(model))
}
