/*
 * Enumerates the user inputs of the auth screen; only ChangeTextCodeIntent carries data, the
 * entered text.
 */
package ru.garrorel.cc3.presentation.pin_code.code_password.auth

sealed class Intent {

    data object ClickButtonResetCodeIntent : Intent()

    data object ClickButtonEnterCodeIntent : Intent()

    data object ClickActionCloseIntent : Intent()

    data class ChangeTextCodeIntent(
        val text: String,
    ) : Intent()
}
