/*
 * Effect mapper that ignores the state and returns the navigate-back effect.
 */
package ru.garrorel.cc3.presentation.profile.notifications

internal object NavigateBackEffectMapper : (State) -> Effect {

    override fun invoke(state: State): Effect {
        return Effect.NavigateBackEffect
    }
}
