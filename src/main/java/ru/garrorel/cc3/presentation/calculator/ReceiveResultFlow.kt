/*
 * Turns a received input result into a flow of pairs of state reducers and effect lists for the
 * calculator view model. A country result stores its id on the model, then maps each locale from
 * the locale use case to a reducer that writes the country's display name. A city result loads the
 * city's delivery options and maps them to a reducer that writes them into state. That flow also
 * gets a handler emitting a restart effect for unauthorized errors, and loading handlers that set
 * or clear a loading cover or show an error cover. A null result yields an empty flow.
 */
package ru.garrorel.cc3.presentation.calculator

import ru.garrorel.cc3.domain.base.extensions.getDisplayCountry
import ru.garrorel.cc3.presentation.base.utils.UiText
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.map
import ru.garrorel.cc3.domain.base.entities.profile.DeliveryOption
import ru.garrorel.cc3.domain.base.usecases.GetLocaleUseCase
import ru.garrorel.cc3.domain.delivery_calculator.GetDeliveryCalculationUseCase
import ru.garrorel.cc3.presentation.base.extensions.getData
import ru.garrorel.cc3.presentation.base.extensions.handleUnauthorizedError
import ru.garrorel.cc3.presentation.base.extensions.indicateLoading

class ReceiveResultFlow(
    private val model: CalculatorViewModel,
    private val getLocaleUseCase: GetLocaleUseCase,
    private val getDeliveryCalculationUseCase: GetDeliveryCalculationUseCase,
) {
    operator fun invoke(data: Intent.ReceiveResultIntent): Flow<Pair<(State) -> State, List<(State) -> Effect>>> =
        when (val result = data.result) {
            is CalculatorViewModel.InputResult.Country -> {
                // The id is written when the flow is built, before it is collected, so it is
                // stored even if the locale flow never emits.
                model._countryId = result.countryId
                getLocaleUseCase()
                    .map { model.state(CountryLocaleUpdate(data, it)) }
            }
            is CalculatorViewModel.InputResult.City -> {
                getDeliveryCalculationUseCase(result.cityId)
                    .map { model.state(CityDeliveryUpdate(data, it, model)) }
                    .handleUnauthorizedError(UnauthorizedHandler(model))
                    .indicateLoading {
                        toggle(ToggleLoading(model))
                        error(DefaultErrorHandler(model, data))
                    }
            }
            // With no result there is nothing to update, so nothing is emitted.
            null -> emptyFlow()
        }

    private class ToggleLoading(private val model: CalculatorViewModel) :
        (Boolean) -> Pair<(State) -> State, List<(State) -> Effect>> {
        override fun invoke(loading: Boolean): Pair<(State) -> State, List<(State) -> Effect>> =
            model.state { copy(coverState = if (loading) State.CoverState.Loading else null) }
    }

    private class UnauthorizedHandler(private val model: CalculatorViewModel) :
        () -> Pair<(State) -> State, List<(State) -> Effect>> {
        override fun invoke(): Pair<(State) -> State, List<(State) -> Effect>> =
            model.effect { Effect.RestartAppEffect }
    }

    private class DefaultErrorHandler(
        private val model: CalculatorViewModel,
        private val data: Intent.ReceiveResultIntent,
    ) : (Throwable) -> Pair<(State) -> State, List<(State) -> Effect>> {
        // The error cover retries by re-sending the same result intent
        override fun invoke(error: Throwable): Pair<(State) -> State, List<(State) -> Effect>> =
            model.state {
                copy(coverState = State.CoverState.Error(error.getData(), Intent.ReceiveResultIntent(data.result)))
            }
    }

    private class CountryLocaleUpdate(
        private val data: Intent.ReceiveResultIntent,
        private val locale: Locale,
    ) : (State) -> State {
        override fun invoke(state: State): State =
            state.copy(country = UiText((data.result as CalculatorViewModel.InputResult.Country).countryId.getDisplayCountry(locale)))
    }

    private class CityDeliveryUpdate(
        private val data: Intent.ReceiveResultIntent,
        private val deliveryOptions: List<DeliveryOption>,
        private val model: CalculatorViewModel,
    ) : (State) -> State {
        override fun invoke(state: State): State =
            state.copy(deliveryOptions = with(model) { deliveryOptions.map { it.toObject() } })
    }
}
