/*
 * Replaces only the state's cover with ErrorDefault, built from the error's data and carrying
 * ClickButtonResetCodeIntent; copy keeps every other field unchanged.
 */
package ru.garrorel.cc3.presentation.pin_code.code_password.auth

import ru.garrorel.cc3.presentation.base.extensions.getData

internal class ErrorCoverState(private val error: Throwable) : (State) -> State {
    override fun invoke(state: State): State = state.copy(
        coverState = State.CoverState.ErrorDefault(
            error.getData(),
            Intent.ClickButtonResetCodeIntent
        )
    )
}
