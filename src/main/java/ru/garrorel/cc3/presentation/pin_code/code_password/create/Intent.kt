/*
 * User actions on the create screen: close, change the code text, submit the code, or go back.
 */
package ru.garrorel.cc3.presentation.pin_code.code_password.create

sealed class Intent {

    data object ClickActionCloseIntent : Intent()

    data class ChangeTextCodeIntent(val text: String) : Intent()

    data object ClickButtonEnterCodeIntent : Intent()

    data object ClickBackIntent : Intent()

}
