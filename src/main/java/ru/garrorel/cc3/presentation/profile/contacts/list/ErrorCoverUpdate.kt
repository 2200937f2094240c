package ru.garrorel.cc3.presentation.profile.contacts.list

import ru.garrorel.cc3.presentation.base.extensions.getData

/**
 * Pairs throwable.getData() with FirstBindIntent, the intent that reloads contacts.
 */
internal class ErrorCoverUpdate(
    private val throwable: Throwable,
) : (State) -> State {
    override fun invoke(state: State): State =
        state.copy(coverState = State.CoverState.Error(throwable.getData(), Intent.FirstBindIntent))
}
