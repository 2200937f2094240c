/*
 * Effect mapper that ignores the state and always returns NavigateBackEffect.
 */
package ru.garrorel.cc3.presentation.profile.privacy_security

object NavigateBack : (State) -> Effect {
    override fun invoke(state: State): Effect {
        return Effect.NavigateBackEffect
    }

}
