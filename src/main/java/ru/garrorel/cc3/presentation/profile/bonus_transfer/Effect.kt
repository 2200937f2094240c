/*
 * One-off actions for the screen: go back, restart the app, or clear focus.
 */
package ru.garrorel.cc3.presentation.profile.bonus_transfer

sealed class Effect {

    data object NavigateBackEffect : Effect()

    data object RestartAppEffect : Effect()

    data object ClearFocusEffect : Effect()
}
