package ru.garrorel.cc3.presentation.profile.contacts.edit

/**
 * Maps any state to the restart-app effect; the state is ignored.
 */
object RestartAppEffectMapper: (State) -> Effect {
    override fun invoke(p1: State): Effect {
        return Effect.RestartAppEffect
    }
}
