/*
 * Maps any state to the restart-app effect and ignores the state.
 */
package ru.garrorel.cc3.presentation.group_receivers.edit

internal object RestartAppEffectReducer : (State) -> Effect {
    override fun invoke(state: State): Effect =
        Effect.RestartAppEffect
}
