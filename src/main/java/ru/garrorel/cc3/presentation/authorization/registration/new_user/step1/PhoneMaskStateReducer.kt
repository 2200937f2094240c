/*
 * Applies a phone mask to the state by setting both the input mask and its matching hint text,
 * leaving other fields unchanged.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step1

import ru.garrorel.cc3.domain.base.entities.phone_number.PhoneNumberMask
import ru.garrorel.cc3.presentation.base.utils.UiText

internal class PhoneMaskStateReducer(
    private val viewModel: RegistrationNewStep1ViewModel,
    private val phoneMask: PhoneNumberMask
) : (State) -> State {
    override fun invoke(currentState: State): State {
        // For example, a numberPattern of "(###) ###" yields the hint "(___) ___"; the mask itself
        // comes from viewModel.toCompoundMask.
        return currentState.copy(
            phoneNumberMask = viewModel.toCompoundMask(phoneMask),
            // The placeholder shows "_" wherever the mask expects a digit.
            phoneNumberHint = UiText(phoneMask.numberPattern.replace("#", "_"))
        )
    }
}
