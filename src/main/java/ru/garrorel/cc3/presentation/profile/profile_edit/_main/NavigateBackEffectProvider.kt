/*
 * Effect provider that ignores the state and always returns NavigateBackEffect.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit._main

internal object NavigateBackEffectProvider : (State) ->
Effect {
    override fun invoke(state: State) = Effect.NavigateBackEffect
}
