/*
 * Sets an error cover with the failure's data and FirstBindIntent attached for retrying, leaving
 * other fields as copied.
 */
package ru.garrorel.cc3.presentation.profile.bonus_account

import ru.garrorel.cc3.presentation.base.extensions.getData

internal class ErrorCoverUpdate(private val error: Throwable) : (State) -> State {

    override fun invoke(state: State) = state.copy(
        coverState = State.CoverState.Error(error.getData(), Intent.FirstBindIntent)
    )
}
