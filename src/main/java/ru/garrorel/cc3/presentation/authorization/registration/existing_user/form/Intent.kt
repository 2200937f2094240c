/*
 * Declares the closed set of events a registration form screen can send, each as a singleton
 * object when it needs no data or as a data class carrying its payload. Because the class is
 * sealed, a when over Intent can be exhaustive without an else branch.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

import ru.garrorel.cc3.presentation.base.composables.simple.textfields.PhoneNumber

sealed class Intent {
    data object FirstBindIntent : Intent()

    data object ClickButtonNavigateToRulesIntent : Intent()
    data object ClickButtonRegistrationIntent : Intent()
    data object ClickBlockBirthdayIntent : Intent()
    data object ClickBlockGetCountryIntent : Intent()
    data object ClickBlockGetCityIntent : Intent()
    data object ClickPhoneNumberCodeIntent : Intent()
    data object ClickBackAppBarIntent : Intent()

    data object KeyboardActionNextIntent : Intent()
    data object KeyboardActionDoneIntent : Intent()

    /**
     * The result is nullable, so handlers must cover the null case.
     */
    data class ReceiveResultIntent(val result: RegistrationFormViewModel.InputResult?) : Intent()

    data class ChangeTextNameIntent(val text: String) : Intent()
    data class ChangeTextSurnameIntent(val text: String) : Intent()
    data class ChangeTextPatronymicIntent(val text: String) : Intent()
    data class ChangeTextEmailIntent(val text: String) : Intent()
    /**
     * Unlike the other text changes, this event carries a PhoneNumber rather than a plain String.
     */
    data class ChangeTextPhoneNumberIntent(val phoneNumber: PhoneNumber) : Intent()
    data class ClickItemGenderIntent(val index: Int) : Intent()

    /**
     * There is one focus-loss event for each of the five text fields changed above.
     */
    data object LoseFocusNameIntent : Intent()
    data object LoseFocusSurnameIntent : Intent()
    data object LoseFocusPatronymicIntent : Intent()
    data object LoseFocusEmailIntent : Intent()
    data object LoseFocusPhoneNumberIntent : Intent()

    data object DismissDialogDateIntent : Intent()
    data class ConfirmDialogDateIntent(val date: Long) : Intent()
}
