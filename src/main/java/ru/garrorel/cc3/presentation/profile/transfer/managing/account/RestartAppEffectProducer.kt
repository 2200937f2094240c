/*
 * Maps any state to the restart-app effect, ignoring the state's contents.
 */
package ru.garrorel.cc3.presentation.profile.transfer.managing.account

internal object RestartAppEffectProducer : (State) -> Effect {
    override fun invoke(state: State) = Effect.RestartAppEffect
}
