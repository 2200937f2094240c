/*
 * Lists the user actions the email screen emits: saving, editing the email field with its text,
 * and tapping back.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit.email

sealed class Intent {

    data object ClickButtonSaveIntent : Intent()
    data class ChangeTextEmailIntent(val text : String) : Intent()
    data object ClickBackAppBarIntent : Intent()
}
