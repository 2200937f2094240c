package ru.garrorel.cc3.presentation.catalog.search

import ru.garrorel.cc3.domain.base.entities.common.Product
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R

/**
 * Функция обновления состояния при загрузке продуктов.
 * Обновляет список продуктов, их количество и состояние поиска.
 *
 * @param products Список продуктов
 * @param model ViewModel для преобразования продуктов
 * @param isAuthorized Состояние авторизации
 */
internal class ProductsLoadedReducer(
    private val products: List<Product>,
    private val model: SearchViewModel,
    private val isAuthorized: Boolean
) : (State) -> State {
    override fun invoke(state: State): State {
        // The size is passed twice: once to pick the plural form, once as the format argument. For
        // example, 3 products gives the form for 3 showing "3".
        return state.copy(
            products = products.map {
                // toObject объявлен во ViewModel как расширение Product
                with(model) {
                    // The qualified this selects the reducer's isAuthorized. _cartQuantities is
                    // read when the reducer runs, not when it is created.
                    it.toObject(
                        this@ProductsLoadedReducer.isAuthorized,
                        _cartQuantities
                    )
                }
            },
            searchCount = UiText.Plurals(
                R.plurals.catalog_search_products_count,
                products.size,
                products.size
            ),
            searchState = State.SearchState.LIST
        )
    }
}
