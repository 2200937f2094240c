/*
 * User actions on the note-adding screen: editing the note text, confirming, and tapping app-bar
 * back.
 */
package ru.garrorel.cc3.presentation.profile.contacts.note_add

sealed class Intent {
    data class ChangeTextNoteIntent(val text: String) : Intent()
    data object ClickButtonConfirmIntent : Intent()
    data object ClickBackAppBarIntent : Intent()
}
