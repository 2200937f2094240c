/*
 * Yields the clear-focus effect for every state; the input is ignored.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step3

object ClearFocusReducer : (State) -> Effect {
    override fun invoke(state: State) = Effect.ClearFocusEffect
}
