/*
 * Handles a favorite-button click on a search result. It looks up the clicked product in the
 * ViewModel's loaded list and calls the favorite use case with that product's id.
 * FavoriteProductUpdater then changes state for each value the use case emits. Unauthorized errors
 * go to RestartAppAction, and FavoriteLoadingHandler is passed to indicateLoading for this intent.
 */
package ru.garrorel.cc3.presentation.catalog.search

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import ru.garrorel.cc3.domain.base.usecases.ChangeProductFavoriteUseCase
import ru.garrorel.cc3.presentation.base.extensions.handleUnauthorizedError
import ru.garrorel.cc3.presentation.base.extensions.indicateLoading

/**
 * Обработчик для [Intent.ClickButtonProductFavoriteIntent] (нажатие на кнопку "Избранное").
 *
 * @param model ViewModel для доступа к данным
 * @param changeProductFavoriteUseCase Use case для изменения статуса избранного продукта
 */
internal class FavoriteProductIntentHandler(
    private val model: SearchViewModel,
    private val changeProductFavoriteUseCase: ChangeProductFavoriteUseCase
) {
    /**
     * The product lookup and the use-case call happen when invoke runs; the returned chain does
     * its work only when the caller collects it.
     */
    suspend operator fun invoke(
        intent: Intent.ClickButtonProductFavoriteIntent
    ): Flow<*> {

        // Throws IllegalStateException before the use case is called if no loaded product has the
        // intent's productId.
        val product = checkNotNull(model._products.firstOrNull { it.id == intent.productId })

        // ignoreElements объявлен во ViewModel
        return with(model) {
            // onEach sits ahead of ignoreElements so the updater still sees each value the use
            // case emits.
            changeProductFavoriteUseCase(product.id)
                .onEach(
                    FavoriteProductUpdater(
                        model = model,
                        intent = intent
                    )
                )
                .ignoreElements()
                .handleUnauthorizedError(
                    RestartAppAction(
                        model = model
                    )
                )
                .indicateLoading(
                    FavoriteLoadingHandler(
                        model = model,
                        intent = intent
                    )
                )
        }
    }
}
