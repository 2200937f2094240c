/*
 * One-off events for the bonus account screen: restarting the app or navigating back.
 */
package ru.garrorel.cc3.presentation.profile.bonus_account

sealed class Effect {
    data object RestartAppEffect : Effect()
    data object NavigateBackEffect : Effect()
}
