/*
 * Closed set of events the notes screen receives; data objects carry no value, data classes carry
 * one.
 */
package ru.garrorel.cc3.presentation.profile.contacts.notes

sealed class Intent {
    data object FirstBindIntent : Intent()
    data class ReceiveResultIntent(val update: Boolean) : Intent()
    data object ClickButtonAddNoteIntent : Intent()
    data object ClickBackIntent : Intent()
    data object ClickBackAppBarIntent : Intent()
    data class ChangeTextSearchIntent(val query: String) : Intent()
}
