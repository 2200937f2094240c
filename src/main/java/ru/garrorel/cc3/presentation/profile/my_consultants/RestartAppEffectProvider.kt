package ru.garrorel.cc3.presentation.profile.my_consultants

/**
 * Stateless effect producer that yields RestartAppEffect whatever the state.
 */
internal object RestartAppEffectProvider : (State) -> Effect {

    override fun invoke(p1: State) = Effect.RestartAppEffect
}
