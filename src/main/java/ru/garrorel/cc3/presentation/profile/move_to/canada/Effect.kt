/*
 * The move-to-Canada screen's only navigation result: going back.
 */
package ru.garrorel.cc3.presentation.profile.move_to.canada

sealed class Effect {
    data object NavigateBackEffect : Effect()
}
