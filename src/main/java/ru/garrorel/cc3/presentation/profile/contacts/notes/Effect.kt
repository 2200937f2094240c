/*
 * One-off actions that the notes screen's pipelines produce, alongside state changes.
 */
package ru.garrorel.cc3.presentation.profile.contacts.notes

sealed class Effect {

    data object RestartAppEffect : Effect()

    data class NavigateToContactAddNoteEffect(
        val id: Long
    ): Effect()

    data object SendResultEffect : Effect()

    data object NavigateBackEffect : Effect()

}
