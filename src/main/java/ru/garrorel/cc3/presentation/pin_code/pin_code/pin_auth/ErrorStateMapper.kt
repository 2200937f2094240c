/*
 * Replaces only the state's cover with an ErrorDefault that carries the throwable's data and uses
 * ClickActionCloseIntent as its retry intent.
 */
package ru.garrorel.cc3.presentation.pin_code.pin_code.pin_auth

import ru.garrorel.cc3.presentation.base.extensions.getData

internal class ErrorStateMapper(private val throwable: Throwable) : (State) -> State {

    override fun invoke(state: State): State = state.copy(
        coverState = State.CoverState.ErrorDefault(
            errorData = throwable.getData(),
            retryIntent = Intent.ClickActionCloseIntent
        )
    )
}
