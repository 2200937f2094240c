/*
 * Turns a result returned to this screen into a flow of state-change pairs, with one branch per
 * result type. Each pair comes from the view model's state call wrapped around a reducer.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step1

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

class ReceiveResultHandler(
    private val model: RegistrationNewStep1ViewModel
) : (Intent.ReceiveResultIntent) -> Flow<Pair<(State) -> State, List<(State) -> Effect>>> {

    override fun invoke(
        intent: Intent.ReceiveResultIntent
    ): Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
        // A cities result gives exactly one update. A new country id delegates to CountryFlow
        // using the locale use case's result. A phone-mask country id maps each mask the use case
        // emits to a PhoneMaskStateReducer update.
        return when (intent.result) {
            is RegistrationNewStep1ViewModel.InputResult.Cities -> {
                flowOf(
                    model.state(
                        CityStateReducer(
                            intent.result,
                            model
                        )
                    )
                )
            }

            is RegistrationNewStep1ViewModel.InputResult.CountryId -> {
                // Same country selected again: nothing to update
                if (model._countryId == intent.result.id)
                    emptyFlow()
                else
                    model.getLocaleUseCase()
                        .let { CountryFlow(it, model, intent.result) }
            }

            is RegistrationNewStep1ViewModel.InputResult.PhoneMaskCountryId -> {
                // Each mask the use case emits becomes one update, so several emissions are
                // applied in order.
                model.getPhoneMaskByCountryIdUseCase(intent.result.id)
                    .map {
                        model.state(
                            PhoneMaskStateReducer(
                                model,
                                it
                            )
                        )
                    }
            }

            // When no result is present, the flow completes without emitting and the state is
            // untouched.
            null -> emptyFlow()
        }
    }

}
