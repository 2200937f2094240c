/*
 * Maps any state to the restart-app effect, whatever the state contains.
 */
package ru.garrorel.cc3.presentation.profile.contacts.labels

object RestartAppEffectMapper : (State) -> Effect {
    override fun invoke(state: State) = Effect.RestartAppEffect
}
