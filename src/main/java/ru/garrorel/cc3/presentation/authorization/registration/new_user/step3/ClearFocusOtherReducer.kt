/*
 * Maps any state to the clear-focus effect without reading the state.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step3

object ClearFocusOtherReducer : (State) -> Effect {
    override fun invoke(state: State) = Effect.ClearFocusEffect
}
