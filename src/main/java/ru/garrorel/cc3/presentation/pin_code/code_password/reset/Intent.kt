/*
 * User actions the reset screen's Content reports through its emitter: close, confirm, support,
 * back.
 */
package ru.garrorel.cc3.presentation.pin_code.code_password.reset

sealed class Intent {
    data object ClickActionCloseIntent : Intent()

    data object ClickButtonConfirmIntent : Intent()

    data object ClickButtonSupportIntent : Intent()

    data object ClickBackIntent : Intent()
}
