/*
 * Maps a result returned to the registration form into a flow of state/effect pairs. A city
 * becomes one immediate update, a phone mask country id streams masks through PhoneMaskFlow, and a
 * country id streams locales through CountryIdFlow. Null yields an empty flow.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf

import ru.garrorel.cc3.presentation.authorization.registration.existing_user.form.RegistrationFormViewModel.InputResult
import ru.garrorel.cc3.presentation.base.composables.compound.TextErrorState
import ru.garrorel.cc3.presentation.base.utils.UiText

class ReceiveResultHandler(
    private val viewModel: RegistrationFormViewModel
) {
    suspend operator fun invoke(
        intent: Intent.ReceiveResultIntent
    ): Flow<Pair<(State) -> State, List<(State) -> Effect>>> = intent.run {
        when (result) {
            is InputResult.Cities -> {
                val cityState = TextErrorState(
                    text = UiText(result.name),
                    isError = result.name.isEmpty()
                )

                flowOf(viewModel.state(CityStateUpdate(cityState, viewModel)))
            }
            is InputResult.PhoneMaskCountryId -> PhoneMaskFlow(
                viewModel.getPhoneMaskByCountryIdUseCase(result.id),
                viewModel
            )
            is InputResult.CountryId -> {
                // Re-picking the current country, for example when _countryId already equals
                // result.id, emits nothing, so the city is not reset.
                if (viewModel._countryId != result.id)
                    CountryIdFlow(viewModel.getLocaleUseCase(), viewModel, result)
                else emptyFlow()
            }
            null -> emptyFlow()
        }
    }
}
