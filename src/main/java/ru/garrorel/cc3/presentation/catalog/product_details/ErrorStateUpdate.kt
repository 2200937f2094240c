/*
 * Reducer that replaces the cover with an error built from the throwable's data and keeps every
 * other field.
 */
package ru.garrorel.cc3.presentation.catalog.product_details

import ru.garrorel.cc3.presentation.base.extensions.getData

internal class ErrorStateUpdate(
    private val error: Throwable
) : ((State) -> State) {
    override fun invoke(state: State) =
        state.copy(
            coverState = State.CoverState.Error(
                errorData = error.getData(),
                retryIntent = Intent.FirstBindIntent
            )
        )
}
