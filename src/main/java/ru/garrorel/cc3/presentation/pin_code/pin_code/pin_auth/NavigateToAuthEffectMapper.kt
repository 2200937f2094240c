/*
 * Maps any state to NavigateToAuthEffect, whatever the state's contents.
 */
package ru.garrorel.cc3.presentation.pin_code.pin_code.pin_auth

internal object NavigateToAuthEffectMapper : (State) -> Effect {

    override fun invoke(state: State): Effect = Effect.NavigateToAuthEffect
}
