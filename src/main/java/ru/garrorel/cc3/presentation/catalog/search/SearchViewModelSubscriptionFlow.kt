/*
 * Turns the search-info subscription into state transitions. Each result is first cached on the
 * model. The result is then used to rebuild the products with fresh cart quantities, choose the
 * search mode, set the group receiver and trim the history preview.
 */
package ru.garrorel.cc3.presentation.catalog.search

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import ru.garrorel.cc3.domain.catalog.search.SubscribeSearchInfoUseCase

@Suppress("NestedLambdaShadowedImplicitParameter")
internal class SearchViewModelSubscriptionFlow(
    private val subscribeSearchInfoUseCase: SubscribeSearchInfoUseCase,
    private val model: SearchViewModel,
) : (Unit) -> Flow<StateFlowTransition<State, Effect>> {

    /**
     * onEach runs before map, so _cartQuantities and _history already hold this result when the
     * state lambda and other model code read them.
     */
    override operator fun invoke(unit: Unit): Flow<StateFlowTransition<State, Effect>> =
        subscribeSearchInfoUseCase()
            .onEach { result ->
                model._cartQuantities = result.cartQuantities
                model._history = result.history
            }
            .map { result ->

                val historyPreview = result.history.take(SearchViewModel.HISTORY_THRESHOLD)
                model.state {
                    val isSearchTextEmpty = model.currentState.searchValue.text.isEmpty()
                    val isHistoryEmpty = result.history.isEmpty()

                    // Only an empty search text changes the mode. For example, empty text with
                    // three history entries gives HISTORY, while non-empty text keeps the current
                    // mode.
                    val searchState = when {
                        isSearchTextEmpty && isHistoryEmpty -> State.SearchState.EXAMPLES
                        isSearchTextEmpty && !isHistoryEmpty -> State.SearchState.HISTORY
                        else -> this.searchState
                    }

                    copy(
                        products = model._products.map { product ->
                            with(model) {
                                product.toObject(
                                    isAuthorized = model._isAuthorized,
                                    cartQuantities = result.cartQuantities
                                )
                            }
                        },
                        searchState = searchState,
                        groupReceiver = result.receiver?.let { with(model) { it.toObject() } },
                        history = historyPreview,
                        // null when the whole history fits into the preview
                        isHistoryExpanded = result.history.takeIf { it.count() > SearchViewModel.HISTORY_THRESHOLD }
                            ?.let { false }
                    )
                }
            }
}
