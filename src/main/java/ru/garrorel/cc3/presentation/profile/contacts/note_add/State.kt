/*
 * State for adding a note: the edited note, with support text and an error flag; defaults give an
 * empty note without error.
 */
package ru.garrorel.cc3.presentation.profile.contacts.note_add

import ru.garrorel.cc3.presentation.base.utils.UiText

data class State(
    val contactNote: NoteViewObject = NoteViewObject(),
    val supportText: UiText = UiText.EMPTY,
    val isError: Boolean = false
) {
    data class NoteViewObject(
        val id: Long = 0L,
        val interaction: String = "",
        val createdAt: String = ""
    )
}
