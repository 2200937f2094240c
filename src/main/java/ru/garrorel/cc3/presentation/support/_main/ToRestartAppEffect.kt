/*
 * Stateless effect factory that always yields RestartAppEffect, whatever state it receives.
 */
package ru.garrorel.cc3.presentation.support._main

internal object ToRestartAppEffect : (State) -> Effect {
    override fun invoke(state: State): Effect =
        Effect.RestartAppEffect
}
