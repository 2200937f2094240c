/*
 * Turns a loading failure into the pair that viewModel.state builds from CoverErrorStateReducer,
 * so the failure appears as the cover's error.
 */
package ru.garrorel.cc3.presentation.catalog.product_list

import kotlin.Pair

@Suppress("NewApi")
internal class ErrorHandler(
    private val viewModel: ProductListViewModel,
) : (Throwable) -> Pair<(State) -> State, List<(State) -> Effect>> {
    override fun invoke(error: Throwable): Pair<(State) -> State, List<(State) -> Effect>> =
        viewModel.state(CoverErrorStateReducer(error))
}
