/*
 * Sealed set of effect objects, so a when over Effect can cover every case without an else branch.
 */
package ru.garrorel.cc3.presentation.group_receivers.edit

sealed class Effect {
    data object NavigateBackEffect : Effect()
    data object RestartAppEffect : Effect()
    data object SendResultEffect : Effect()
}
