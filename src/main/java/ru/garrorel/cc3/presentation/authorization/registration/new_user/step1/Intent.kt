/*
 * Models each user action on the first step of new-user registration as one sealed Intent type.
 * Parameterless events such as clicks, focus loss and keyboard actions are singleton data objects,
 * while text edits, selections and dialog or incoming results are data classes carrying their
 * payload. Because the hierarchy is sealed, a when over Intent can be exhaustive without an else
 * branch.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step1

import ru.garrorel.cc3.presentation.base.composables.simple.textfields.PhoneNumber

sealed class Intent {
    data object ClickButtonNextIntent : Intent()

    data object ClickActionCloseIntent : Intent()

    data object ClickBlockGetCountryIntent : Intent()
    data object ClickBlockGetCityIntent : Intent()

    data class ChangeTextSurnameIntent(val text: String) : Intent()
    data object KeyboardActionNextIntent : Intent()
    data object LoseFocusSurnameIntent : Intent()

    data class ChangeTextNameIntent(val text: String) : Intent()
    data object LoseFocusNameIntent : Intent()

    data class ChangeTextPatronymicIntent(val text: String) : Intent()
    data object LoseFocusPatronymicIntent : Intent()
    data object KeyboardActionDoneIntent : Intent()

    data class ChangeTextEmailIntent(val text: String) : Intent()
    data object LoseFocusEmailIntent : Intent()

    data class ClickItemGenderIntent(val index: Int) : Intent()

    data object ClickBlockBirthdayIntent : Intent()

    data class ChangeTextPhoneNumberIntent(val phoneNumber: PhoneNumber) : Intent()
    data object ClickPhoneNumberCodeIntent : Intent()
    data object LoseFocusPhoneNumberIntent : Intent()

    data class ConfirmDialogDateIntent(val date: Long) : Intent()
    data object DismissDialogDateIntent : Intent()

    /**
     * The result is nullable, so any handler of this intent must also cover the case where no
     * InputResult arrives.
     */
    data class ReceiveResultIntent(
        val result: RegistrationNewStep1ViewModel.InputResult?
    ) : Intent()
}
