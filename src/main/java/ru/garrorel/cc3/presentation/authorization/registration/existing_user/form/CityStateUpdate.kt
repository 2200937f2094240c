/*
 * Reducer that puts a chosen city into the form and recomputes whether the confirm button is
 * enabled.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

import ru.garrorel.cc3.presentation.base.composables.compound.TextErrorState

class CityStateUpdate(
    private val cityState: TextErrorState,
    private val viewModel: RegistrationFormViewModel
) : (State) -> State {

    override fun invoke(state: State): State = state.copy(
        cityState = cityState,
        isConfirmButtonEnable = viewModel.checkFieldsValidation(
            viewModel.currentState.copy(cityState = cityState)
        )
    )
}
