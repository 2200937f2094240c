/*
 * Maps any state to the clear-focus effect and never reads the state.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

internal object ClearFocusEffectMapper : (State) -> Effect {
    override fun invoke(current: State): Effect {
        return Effect.ClearFocusEffect
    }
}
