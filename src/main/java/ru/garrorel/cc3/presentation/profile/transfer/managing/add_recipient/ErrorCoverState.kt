/*
 * Reducer that replaces the cover with an error cover carrying what getData extracts from the
 * throwable, keeping every other state field through copy.
 */
package ru.garrorel.cc3.presentation.profile.transfer.managing.add_recipient

import ru.garrorel.cc3.presentation.base.extensions.getData

internal data class ErrorCoverState(
    private val throwable: Throwable
) : (State) -> State {

    override fun invoke(state: State): State {
        return state.copy(
            coverState = State.CoverState.Error(throwable.getData())
        )
    }
}
