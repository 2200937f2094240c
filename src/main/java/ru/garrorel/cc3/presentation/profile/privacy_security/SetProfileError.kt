/*
 * Reducer for a failed fetch: shows an Error cover with the error's data and FirstBindIntent, the
 * intent that triggers the fetch.
 */
package ru.garrorel.cc3.presentation.profile.privacy_security

import ru.garrorel.cc3.presentation.base.extensions.getData

internal class SetProfileError(private val error: Throwable) : (State) -> State {
    override fun invoke(state: State): State {
        return state.copy(coverState = State.CoverState.Error(error.getData(), Intent.FirstBindIntent))
    }
}
