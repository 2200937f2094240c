/*
 * Sealed set of three user inputs: a close-action click, a confirm-button click, or back.
 */
package ru.garrorel.cc3.presentation.pin_code.code_password.error

sealed class Intent {

    data object ClickActionCloseIntent : Intent()

    data object ClickButtonConfirmIntent : Intent()

    data object ClickBackIntent : Intent()

}
