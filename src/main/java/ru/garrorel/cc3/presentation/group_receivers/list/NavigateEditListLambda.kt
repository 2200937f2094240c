package ru.garrorel.cc3.presentation.group_receivers.list

/**
 * Ignores the state and always yields the edit-list navigation effect.
 */
object NavigateEditListLambda : (State) -> Effect {
    override fun invoke(s: State): Effect {
        return Effect.NavigateEditListEffect
    }
}
