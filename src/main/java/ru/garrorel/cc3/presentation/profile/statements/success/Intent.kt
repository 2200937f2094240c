/*
 * User actions on the success screen: back tap and confirm button tap.
 */
package ru.garrorel.cc3.presentation.profile.statements.success

sealed class Intent {
    data object ClickBackIntent : Intent()

    data object ClickButtonConfirmIntent : Intent()
}
