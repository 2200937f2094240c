/*
 * Maps any state to RestartAppEffect, regardless of the state's content.
 */
package ru.garrorel.cc3.presentation.profile.contacts.details

object ToRestartApp : (State) -> Effect {
    override fun invoke(p1: State) = Effect.RestartAppEffect
}
