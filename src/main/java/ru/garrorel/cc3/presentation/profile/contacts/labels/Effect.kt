/*
 * A closed set of three singleton effects, so a when over Effect needs no else branch.
 */
package ru.garrorel.cc3.presentation.profile.contacts.labels

sealed class Effect {
    data object RestartAppEffect : Effect()

    data object SendResultEffect : Effect()

    data object NavigateBackEffect : Effect()
}
