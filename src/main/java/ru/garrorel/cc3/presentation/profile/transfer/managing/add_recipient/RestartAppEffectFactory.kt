/*
 * Effect factory that ignores the state it gets and yields RestartAppEffect.
 */
package ru.garrorel.cc3.presentation.profile.transfer.managing.add_recipient

internal object RestartAppEffectFactory : (State) -> Effect {
    override fun invoke(state: State) = Effect.RestartAppEffect
}
