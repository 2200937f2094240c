/*
 * Applies a newly loaded phone mask by storing the view model's compound form of it. It also
 * resets the phone-number field to a fresh TextFieldState, which drops any typed text and error.
 */
package ru.garrorel.cc3.presentation.profile.contacts.edit

import ru.garrorel.cc3.domain.base.entities.phone_number.PhoneNumberMask

internal class PhoneMaskStateUpdate(
    private val viewModel: ContactEditViewModel,
    private val mask: PhoneNumberMask
) : (State) -> State {
    override fun invoke(currentState: State): State {
        return currentState.copy(
            phoneNumberMask = viewModel.toCompoundMask(mask),
            phoneNumberState = State.TextFieldState()
        )
    }
}
