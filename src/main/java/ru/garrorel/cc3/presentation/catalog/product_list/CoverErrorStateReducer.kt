/*
 * Reducer that swaps the cover for an Error cover built from error.getData() and
 * Intent.FirstBindIntent, keeping every other State field.
 */
package ru.garrorel.cc3.presentation.catalog.product_list

import ru.garrorel.cc3.presentation.base.extensions.getData

@Suppress("NewApi")
internal class CoverErrorStateReducer(
    private val error: Throwable,
) : (State) -> State {
    override fun invoke(state: State): State =
        state
            .copy(coverState = State.CoverState.Error(error.getData(), Intent.FirstBindIntent))
}
