/*
 * Maps any state to RestartAppEffect as well, regardless of the state's content.
 */
package ru.garrorel.cc3.presentation.profile.contacts.details

object ToRestartAppAfterAction : (State) -> Effect {
    override fun invoke(p1: State) = Effect.RestartAppEffect
}
