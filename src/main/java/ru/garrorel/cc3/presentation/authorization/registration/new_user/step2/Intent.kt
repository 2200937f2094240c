/*
 * Defines the closed set of user actions and input changes for the second new-user registration
 * step, with each case carrying only the value that event needs.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step2

import ru.garrorel.cc3.presentation.base.composables.simple.textfields.PhoneNumber

/**
 * Because Intent is sealed, a `when` over it can be exhaustive without an else branch, so adding a
 * case makes such `when` expressions fail to compile until the new case is handled.
 */
sealed interface Intent {

    /* clicks */
    data object ClickBackAppBarIntent : Intent

    data object ClickButtonCountryCodeIntent : Intent

    data object ClickButtonNextIntent : Intent

    data object ClickButtonChangeConsultantIntent : Intent

    data object ClickButtonRefreshConsultantIntent : Intent

    data class ClickItemLanguageIntent(val id: String) : Intent

    data class ClickItemConsultantIntent(val hasConsultant: Boolean) : Intent

    data object ClickBlockGetCountryIntent : Intent

    data object ClickActionCloseIntent : Intent

    data object ClickBlockGetCityIntent : Intent

    data object ClickKeyboardSearchIntent : Intent

    /* receive data */
    data class ReceiveResultIntent(
        val result: RegistrationNewStep2ViewModel.InputResult?
    ) : Intent

    data class ChangeIdTextIntent(
        val text: String
    ) : Intent

    data class ChangePhoneNumberTextIntent(
        val phoneNumber: PhoneNumber
    ) : Intent

    data class ChangeCheckedPhoneNumberIntent(
        val isPhone: Boolean
    ) : Intent
}
