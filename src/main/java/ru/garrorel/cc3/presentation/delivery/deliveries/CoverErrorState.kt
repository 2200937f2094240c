/*
 * Reducer that replaces the cover with an error built from the throwable, whose retry sends the
 * first-bind intent again and so reloads deliveries.
 */
package ru.garrorel.cc3.presentation.delivery.deliveries

import ru.garrorel.cc3.presentation.base.extensions.data

internal class CoverErrorState(
    private val throwable: Throwable,
) : (State) -> State {

    override fun invoke(state: State) = state.copy(
        coverState = State.CoverState.Error(
            errorData = throwable.data,
            retryIntent = Intent.FirstBindIntent,
        )
    )
}
