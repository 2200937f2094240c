/*
 * Effect producer for the personal info link, shared as one stateless object.
 */
package ru.garrorel.cc3.presentation.profile.statements.to_consumer

/**
 * Ignores the state; the personal info link opens the profile.
 */
internal object ClickPersonalInfoEffectAction : (State) -> Effect {
    override fun invoke(state: State): Effect = Effect.NavigateToProfileEffect
}
