/*
 * Closed set of five intent types; only ChangeTextCodeIntent carries data, a String.
 */
package ru.garrorel.cc3.presentation.pin_code.pin_code.pin_auth

sealed class Intent {

    data object ClickButtonEnterCodeIntent : Intent()

    data object ClickActionSuccessBiometricIntent : Intent()

    data object ClickActionCancelBiometricIntent : Intent()

    data object ClickActionCloseIntent : Intent()

    /**
     * The text is stored as given, since this class checks neither its length nor its characters.
     */
    data class ChangeTextCodeIntent(val text: String) : Intent()
}
