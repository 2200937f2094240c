package ru.garrorel.cc3.presentation.catalog.search

import kotlin.Pair
import kotlinx.coroutines.flow.FlowCollector
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R

/**
 * Обработчик ошибок загрузки продуктов.
 * Очищает список продуктов и переводит поиск в состояние EMPTY.
 *
 * @param model ViewModel для формирования изменения состояния
 */
internal class EmptyResultCatchHandler(
    private val model: SearchViewModel
) {
    suspend operator fun invoke(
        collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
        e: Throwable
    ) {
        // The error e is not inspected, so any failure gives the same result. It emits one state
        // change with no effects: an empty list and a count of 0.
        collector.emit(model.state {
            copy(
                products = listOf(),
                searchCount = UiText.Plurals(
                    R.plurals.catalog_search_products_count,
                    0,
                    0
                ),
                searchState = State.SearchState.EMPTY
            )
        })
    }
}
