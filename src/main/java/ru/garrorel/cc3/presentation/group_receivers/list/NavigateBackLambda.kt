/*
 * Effect factory that ignores the state and always yields navigate back.
 */
package ru.garrorel.cc3.presentation.group_receivers.list

object NavigateBackLambda : (State) -> Effect {
    override fun invoke(s: State): Effect {
        return Effect.NavigateBackEffect
    }
}
