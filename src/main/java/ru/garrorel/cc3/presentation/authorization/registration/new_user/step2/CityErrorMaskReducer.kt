/*
 * Reducer applied whenever a phone number mask arrives: it fills the city field from the view
 * model's stored city name, or shows a lowercased choose-city prompt flagged as an error when that
 * name is empty, and converts the mask through the view model.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step2

import ru.garrorel.cc3.domain.base.entities.phone_number.PhoneNumberMask
import ru.garrorel.cc3.presentation.base.composables.compound.TextErrorState
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R

class CityErrorMaskReducer(
    private val viewModel: RegistrationNewStep2ViewModel,
    private val mask: PhoneNumberMask
) : (State) -> State {
    override fun invoke(state: State) = state.copy(
        cityState = if (viewModel._cityName.isNotEmpty()) {
            TextErrorState(
                text = UiText(
                    viewModel._cityName
                ),
                isError = false
            )
        } else {
            TextErrorState(
                text = UiText(
                    R.string.app_choose_city
                ).modify(LowercaseTransform),
                isError = true
            )
        },
        consultant = null,
        phoneNumberMask = viewModel.toCompoundMask(mask)
    )
}
