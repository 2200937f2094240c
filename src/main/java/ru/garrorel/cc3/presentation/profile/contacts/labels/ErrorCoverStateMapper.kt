/*
 * Replaces the cover with an error cover built from the throwable's data and paired with the
 * confirm click intent.
 */
package ru.garrorel.cc3.presentation.profile.contacts.labels

import ru.garrorel.cc3.presentation.base.extensions.getData

class ErrorCoverStateMapper(private val throwable: Throwable) : (State) -> State {
    override fun invoke(state: State) = state.copy(
        coverState = State.CoverState.Error(throwable.getData(), Intent.ClickButtonConfirmIntent)
    )
}
