/*
 * Always selects RestartAppEffect, ignoring the state it receives.
 */
package ru.garrorel.cc3.presentation.profile.subscriptions

internal val RestartEffectSelector: (State) -> Effect = {
    Effect.RestartAppEffect
}
