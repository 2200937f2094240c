/*
 * Turns a city selection into the city field state and recomputes whether the Next button is
 * enabled.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step1

import ru.garrorel.cc3.presentation.authorization.registration.new_user.step1.RegistrationNewStep1ViewModel.InputResult
import ru.garrorel.cc3.presentation.base.composables.compound.TextErrorState
import ru.garrorel.cc3.presentation.base.utils.UiText

internal class CityStateReducer(
    private val result: InputResult,
    private val viewModel: RegistrationNewStep1ViewModel
) : (State) -> State {
    override fun invoke(currentState: State): State {
        // The result must be InputResult.Cities or the cast throws; an empty name flags an error.
        val cityState = TextErrorState(
            text = UiText((result as InputResult.Cities).name),
            isError = result.name.isEmpty()
        )

        val state = currentState.copy(cityState = cityState)
        // Validation sees the state that already holds the new city.
        return state.copy(isNextButtonEnable = viewModel.checkFieldsValidation(state))
    }
}
