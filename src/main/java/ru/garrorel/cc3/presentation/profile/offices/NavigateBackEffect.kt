/*
 * A stateless effect producer that returns the navigate-back effect whatever the state is.
 */
package ru.garrorel.cc3.presentation.profile.offices

/**
 * Эффект навигации назад
 */
internal object NavigateBackEffect : (State) -> Effect {

    override fun invoke(state: State): Effect {
        return Effect.NavigateBackEffect
    }
}
