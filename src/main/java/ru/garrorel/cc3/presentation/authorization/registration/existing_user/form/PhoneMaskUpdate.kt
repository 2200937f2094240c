/*
 * Reducer that replaces only the phone number mask, converting the domain mask with
 * viewModel.toCompoundMask; all other fields stay unchanged.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

import ru.garrorel.cc3.domain.base.entities.phone_number.PhoneNumberMask

class PhoneMaskUpdate(
    private val viewModel: RegistrationFormViewModel,
    private val mask: PhoneNumberMask
) : (State) -> State {

    override fun invoke(state: State): State = state.copy(
        phoneNumberMask = viewModel.toCompoundMask(mask)
    )
}
