/*
 * Selects RestartAppEffect whatever the current state is.
 */
package ru.garrorel.cc3.presentation.profile.subscriptions

internal val DialogRestartEffectSelector: (State) -> Effect = {
    Effect.RestartAppEffect
}
