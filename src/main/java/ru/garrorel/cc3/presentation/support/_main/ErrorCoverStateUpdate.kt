/*
 * Reducer that replaces the cover with an error cover holding the throwable's data, with
 * FirstBindIntent as the retry intent.
 */
package ru.garrorel.cc3.presentation.support._main

import ru.garrorel.cc3.presentation.base.extensions.getData

internal class ErrorCoverStateUpdate(
    private val error: Throwable
) : (State) -> State {
    override fun invoke(state: State): State =
        state.copy(coverState = State.CoverState.Error(error.getData(), Intent.FirstBindIntent))
}
