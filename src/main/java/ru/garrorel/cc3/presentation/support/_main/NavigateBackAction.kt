/*
 * Singleton action returning the navigate-back effect regardless of the state.
 */
package ru.garrorel.cc3.presentation.support._main

internal object NavigateBackAction : (State) -> Effect {
    override fun invoke(state: State) = Effect.NavigateBackEffect
}
