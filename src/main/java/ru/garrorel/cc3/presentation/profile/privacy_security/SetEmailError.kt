/*
 * Reducer for a failed email update: sets an Error cover holding the error's data and a new
 * ChangeCheckedEmailIntent carrying the same isActive value.
 */
package ru.garrorel.cc3.presentation.profile.privacy_security

import ru.garrorel.cc3.presentation.base.extensions.getData

internal class SetEmailError(private val error: Throwable,
                             private val intent: Intent.ChangeCheckedEmailIntent) : (State) -> State {
    override fun invoke(state: State): State {
        return state.copy(coverState = State.CoverState.Error(
                error.getData(),
                Intent.ChangeCheckedEmailIntent(intent.isActive)
        ))
    }
}
