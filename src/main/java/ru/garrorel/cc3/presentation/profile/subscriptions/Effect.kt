/*
 * Side actions the subscriptions screen can request: restarting the app or going back.
 */
package ru.garrorel.cc3.presentation.profile.subscriptions

sealed class Effect {

    data object RestartAppEffect : Effect()

    data object NavigateBackEffect : Effect()
}
