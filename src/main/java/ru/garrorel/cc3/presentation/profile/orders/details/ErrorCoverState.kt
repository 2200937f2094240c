package ru.garrorel.cc3.presentation.profile.orders.details

import ru.garrorel.cc3.presentation.base.extensions.getData

/**
 * Replaces the cover with an error built from the throwable's getData().
 */
internal class ErrorCoverState(private val throwable: Throwable) : (State) -> State {
    override fun invoke(state: State): State {
        return state.copy(
            coverState = State.CoverState.Error(
                errorData = throwable.getData(),
                retryIntent = Intent.FirstBindIntent,
            ),
        )
    }
}
