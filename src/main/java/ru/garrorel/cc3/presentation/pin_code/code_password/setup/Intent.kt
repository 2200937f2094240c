/*
 * Taps on the setup screen: the close action or add-PIN-code button.
 */
package ru.garrorel.cc3.presentation.pin_code.code_password.setup

sealed class Intent {
    data object ClickActionCloseIntent : Intent()

    data object ClickButtonAddPinCodeIntent : Intent()
}
