/*
 * Maps any state to the clear-focus effect and ignores its input.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

object ClearFocusAfterGendersMapper : (State) -> Effect {

    override fun invoke(currentState: State): Effect {
        return Effect.ClearFocusEffect
    }
}
