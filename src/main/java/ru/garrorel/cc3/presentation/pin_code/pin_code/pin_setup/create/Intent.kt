/*
 * Actions sent to the create screen: close, enter-code button, back, and a code text change
 * carrying the new text.
 */
package ru.garrorel.cc3.presentation.pin_code.pin_code.pin_setup.create

sealed class Intent {

    data object ClickActionCloseIntent : Intent()

    data object ClickButtonEnterCodeIntent : Intent()

    data object ClickBackIntent : Intent()

    data class ChangeTextCodeIntent(
        val text: String
    ) : Intent()
}
