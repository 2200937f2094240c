/*
 * Connects a LoadingBuilder's toggle and error callbacks to handlers that report loading and
 * failure through the cover state of the same view model.
 */
package ru.garrorel.cc3.presentation.catalog.product_list

import kotlin.Pair
import ru.garrorel.cc3.presentation.base.extensions.LoadingBuilder

@Suppress("NewApi")
internal class IndicateLoadingHandler(
    private val viewModel: ProductListViewModel,
) : (LoadingBuilder<Pair<(State) -> State, List<(State) -> Effect>>>) -> Unit {
    override fun invoke(indicateLoading: LoadingBuilder<Pair<(State) -> State, List<(State) -> Effect>>>) {
        indicateLoading.toggle(LoadingToggleHandler(viewModel))
        indicateLoading.error(ErrorHandler(viewModel))
    }
}
