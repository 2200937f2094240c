/*
 * Lists the actions the add-recipient screen sends in: confirm, remove recipient, app-bar back,
 * and text edits to the member id and points fields.
 */
package ru.garrorel.cc3.presentation.profile.transfer.managing.add_recipient

sealed class Intent {

    data object ClickButtonConfirmIntent : Intent()

    data object ClickButtonRemoveRecipientIntent : Intent()

    data object ClickBackAppBarIntent : Intent()

    data class ChangeTextMemberIdIntent(val text: String) : Intent()

    data class ChangeTextPointsIntent(val text: String) : Intent()
}
