package ru.garrorel.cc3.presentation.group_receivers.edit

/**
 * Effect producer that ignores the state and always returns SendResultEffect.
 */
internal object SendResultEffectAction : (State) -> Effect {
    override fun invoke(state: State): Effect {
        return Effect.SendResultEffect
    }
}
