package ru.garrorel.cc3.presentation.profile.orders.details

/**
 * Same mapping as RestartAppEffectMapper: every state yields RestartAppEffect.
 */
internal object RestartAppEffectMapperRetry : (State) -> Effect {
    override fun invoke(state: State): Effect {
        return Effect.RestartAppEffect
    }
}
