/*
 * Maps any state to the navigate-back effect, ignoring the state's contents.
 */
package ru.garrorel.cc3.presentation.profile.bonus_transfer

object NavigateBackEffectProvider : (State) -> Effect {
    override fun invoke(state: State): Effect = Effect.NavigateBackEffect
}
