/*
 * Maps any state to the send-result effect, ignoring every field of the state.
 */
package ru.garrorel.cc3.presentation.profile.contacts.labels

object SendResultEffectMapper : (State) -> Effect {
    override fun invoke(state: State) = Effect.SendResultEffect
}
