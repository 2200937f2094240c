package ru.garrorel.cc3.presentation.catalog.search

import kotlin.Pair
import ru.garrorel.cc3.domain.base.entities.common.Product

/**
 * Применяет результат запроса к состоянию ViewModel.
 *
 * @param model ViewModel, в которую записываются флаг авторизации и список продуктов
 */
internal class ApplyRequestResult(
    private val model: SearchViewModel
) {
    suspend operator fun invoke(
        pair: Pair<Boolean, List<Product>>
    ) {
        // Both fields are overwritten together, and the whole cached list that handlers search by
        // id is replaced.
        val (isAuthorized, products) = pair
        model._isAuthorized = isAuthorized
        model._products = products
    }
}
