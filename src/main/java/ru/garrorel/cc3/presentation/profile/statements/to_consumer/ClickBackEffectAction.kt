/*
 * Effect producer for the back click, shared as one stateless object.
 */
package ru.garrorel.cc3.presentation.profile.statements.to_consumer

/**
 * Ignores the state; every back click leaves the screen.
 */
internal object ClickBackEffectAction : (State) -> Effect {
    override fun invoke(state: State): Effect = Effect.NavigateBackEffect
}
