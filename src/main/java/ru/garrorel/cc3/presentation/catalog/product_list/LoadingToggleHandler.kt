/*
 * Maps each loading toggle to a state update: true shows cover placeholders, and false clears the
 * cover.
 */
package ru.garrorel.cc3.presentation.catalog.product_list

import kotlin.Pair

@Suppress("NewApi")
internal class LoadingToggleHandler(
    private val viewModel: ProductListViewModel,
) : (Boolean) -> Pair<(State) -> State, List<(State) -> Effect>> {
    override fun invoke(isLoading: Boolean): Pair<(State) -> State, List<(State) -> Effect>> =
        viewModel.state(CoverLoadingStateReducer(isLoading))
}
