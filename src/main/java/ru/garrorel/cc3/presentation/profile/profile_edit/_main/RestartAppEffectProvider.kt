/*
 * Ignores the state and always returns Intent.RestartAppEffect as the effect.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit._main

internal object RestartAppEffectProvider : (State) -> Effect {
    override fun invoke(state: State) = Intent.RestartAppEffect
}
