/*
 * One-off events of the note-adding screen: going back, sending a result, restarting the app.
 */
package ru.garrorel.cc3.presentation.profile.contacts.note_add

sealed class Effect {
    data object NavigateBackEffect : Effect()
    data object SendResultEffect : Effect()
    data object RestartAppEffect : Effect()
}
