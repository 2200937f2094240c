package ru.garrorel.cc3.presentation.profile.orders.details

/**
 * Maps any state to RestartAppEffect and ignores the state argument.
 */
internal object RestartAppEffectMapper : (State) -> Effect {
    override fun invoke(state: State): Effect {
        return Effect.RestartAppEffect
    }
}
