package ru.garrorel.cc3.presentation.profile.contacts.edit

/**
 * Maps any state to the send-result effect; the state is ignored.
 */
object SendResultEffectMapper : (State) -> Effect {
    override fun invoke(p1: State): Effect {
        return Effect.SendResultEffect
    }
}
