/*
 * Replaces the cover with an Error built from the failure's data and carrying FirstBindIntent, so
 * retrying from the cover reloads the orders.
 */
package ru.garrorel.cc3.presentation.profile.orders.list

import ru.garrorel.cc3.presentation.base.extensions.data

internal class CoverErrorUpdater(
    private val error: Throwable
) : (State) -> State {

    //region --- Invoke ---

    override fun invoke(state: State) = state.copy(
        coverState = State.CoverState.Error(error.data, Intent.FirstBindIntent)
    )

    //endregion --- Invoke ---
}
