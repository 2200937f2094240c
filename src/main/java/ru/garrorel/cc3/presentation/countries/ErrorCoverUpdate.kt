/*
 * Sets an error cover from the throwable's data with FirstBindIntent, the intent that reruns the
 * load.
 */
package ru.garrorel.cc3.presentation.countries

import ru.garrorel.cc3.presentation.base.extensions.getData

internal class ErrorCoverUpdate(private val error: Throwable) : (State) -> State {
    override fun invoke(state: State) = state.copy(coverState = State.CoverState.Error(error.getData(), Intent.FirstBindIntent))
}
