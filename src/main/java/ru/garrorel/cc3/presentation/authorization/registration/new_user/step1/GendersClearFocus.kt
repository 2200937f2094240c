/*
 * Ignores the state it is given and always yields the clear-focus effect.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step1

object GendersClearFocus : (State) -> Effect {
    override fun invoke(currentState: State): Effect {
        return Effect.ClearFocusEffect
    }
}
