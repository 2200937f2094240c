/*
 * Maps any state to the restart app effect and ignores the state it receives.
 */
package ru.garrorel.cc3.presentation.profile.notifications

internal object RestartAppEffectFunction : (State) -> Effect {
    override fun invoke(state: State): Effect = Effect.RestartAppEffect
}
