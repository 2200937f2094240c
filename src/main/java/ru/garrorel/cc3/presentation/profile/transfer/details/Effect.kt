/*
 * One-off actions for the screen: navigate back or restart the app.
 */
package ru.garrorel.cc3.presentation.profile.transfer.details

sealed class Effect {

    data object NavigateBackEffect : Effect()
    data object RestartAppEffect : Effect()
}
