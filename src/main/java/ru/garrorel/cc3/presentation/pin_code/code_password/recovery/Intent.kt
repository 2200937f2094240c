/*
 * Screen inputs: code text edits, close and back clicks, and the enter-code and send-code button
 * clicks.
 */
package ru.garrorel.cc3.presentation.pin_code.code_password.recovery

/**
 * User Intents
 */
sealed class Intent {

    data class ChangeTextCodeIntent(val text: String) : Intent()

    data object ClickActionCloseIntent : Intent()

    data object ClickBackIntent : Intent()

    data object ClickButtonEnterCodeIntent : Intent()

    data object ClickButtonSendCodeIntent : Intent()
}
