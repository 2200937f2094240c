/*
 * Maps any state to the move-focus effect; the state itself is not read.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

internal object MoveFocusEffectMapper : (State) -> Effect {
    override fun invoke(current: State): Effect {
        return Effect.MoveFocusEffect
    }
}
