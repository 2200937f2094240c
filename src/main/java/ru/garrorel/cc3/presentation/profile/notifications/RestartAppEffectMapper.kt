/*
 * Effect mapper that ignores the state and returns the restart-app effect.
 */
package ru.garrorel.cc3.presentation.profile.notifications

internal object RestartAppEffectMapper : (State) -> Effect {

    override fun invoke(currentState: State): Effect {
        return Effect.RestartAppEffect
    }
}
