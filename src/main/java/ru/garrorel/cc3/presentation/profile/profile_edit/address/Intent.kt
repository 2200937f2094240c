/*
 * User actions on the address form: text changes carry the new text, and clicks carry nothing.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit.address

sealed class Intent {
    data class ChangeTextAddressIntent(val text: String) : Intent()
    data class ChangeTextReasonIntent(val text: String) : Intent()
    data object ClickButtonSaveIntent : Intent()
    data object ClickBackAppBarIntent : Intent()
}
