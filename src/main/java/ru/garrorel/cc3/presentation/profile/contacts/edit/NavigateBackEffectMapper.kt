package ru.garrorel.cc3.presentation.profile.contacts.edit

/**
 * Maps any state to the navigate-back effect; the state is ignored.
 */
object NavigateBackEffectMapper: (State) -> Effect {
    override fun invoke(p1: State): Effect {
        return Effect.NavigateBackEffect
    }
}
