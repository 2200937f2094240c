/*
 * Effect factory that ignores the state and returns NavigateBackEffect.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step2

object NavigateBack : (State) -> Effect {
    override fun invoke(state: State): Effect =
        Effect.NavigateBackEffect
}
