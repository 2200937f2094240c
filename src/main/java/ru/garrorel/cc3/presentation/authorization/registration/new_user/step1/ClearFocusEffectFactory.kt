/*
 * Maps any state to the constant clear-focus effect and ignores the state passed in.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step1

object ClearFocusEffectFactory : (State) -> Effect {

    override fun invoke(prevState: State) = Effect.ClearFocusEffect
}
