/*
 * Effect builder that returns RestartAppEffect whatever state it is given.
 */
package ru.garrorel.cc3.presentation.profile.statements.to_distributor

internal object ToRestartAppEffect : (State) -> Effect {
    override fun invoke(state: State): Effect = Effect.RestartAppEffect
}
