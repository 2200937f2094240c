/*
 * Effect producer for the back click, shared as one stateless object.
 */
package ru.garrorel.cc3.presentation.support.support_add_ticket

/**
 * Ignores the state; every back click leaves the screen.
 */
internal object ClickBackAppBarEffectLambda : (State) -> Effect {
    override fun invoke(state: State): Effect = Effect.NavigateBackEffect
}
