/*
 * Effect producer for a sent statement, shared as one stateless object.
 */
package ru.garrorel.cc3.presentation.profile.statements.to_consumer

/**
 * Ignores the state; a sent statement opens the success screen.
 */
internal object StatementResultEffect : (State) -> Effect {
    override fun invoke(state: State): Effect = Effect.NavigateToSuccessEffect
}
