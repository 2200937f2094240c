/*
 * Puts the cover into an error state that carries data taken from the throwable, together with
 * FirstBindIntent.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

import ru.garrorel.cc3.presentation.base.extensions.getData

class LoadingErrorReducer(
    private val error: Throwable
) : (State) -> State {

    override fun invoke(currentState: State): State {
        return currentState.copy(
            coverState = State.CoverState.Error(error.getData(), Intent.FirstBindIntent)
        )
    }
}
