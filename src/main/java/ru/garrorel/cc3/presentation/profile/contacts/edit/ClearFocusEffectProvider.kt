/*
 * Maps any state to the single clear-focus effect, ignoring the state.
 */
package ru.garrorel.cc3.presentation.profile.contacts.edit

internal object ClearFocusEffectProvider : (State) -> Effect {
    override fun invoke(state: State): Effect = Effect.ClearFocusEffect
}
