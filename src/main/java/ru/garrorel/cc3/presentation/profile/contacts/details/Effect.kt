/*
 * Sealed set of one-off commands for the contact details UI: copying text, navigating by contact
 * id, launching an Android intent, showing a toast, sending a result, restarting or going back. A
 * when over Effect must cover every case.
 */
package ru.garrorel.cc3.presentation.profile.contacts.details

import ru.garrorel.cc3.presentation.base.utils.UiText

sealed class Effect {
    data class CopyToClipboardEffect(val text: String) : Effect()

    data class NavigateToContactNotesEffect(val id: Long) : Effect()

    data class NavigateToContactAddNoteEffect(val id: Long) : Effect()

    data class NavigateToContactLabelsEffect(val id: Long) : Effect()

    /**
     * Fully qualified because this package declares its own Intent type.
     */
    data class StartActivityEffect(val intent: android.content.Intent, val errorText: UiText) : Effect()

    data class NavigateToContactEditEffect(val id: Long) : Effect()

    data class ShowToastEffect(val text: UiText) : Effect()

    data object SendResultEffect : Effect() {
        override fun toString(): String = "SendResultEffect"
    }

    data object RestartAppEffect : Effect() {
        override fun toString(): String = "RestartAppEffect"
    }

    data object NavigateBackEffect : Effect() {
        override fun toString(): String = "NavigateBackEffect"
    }
}
