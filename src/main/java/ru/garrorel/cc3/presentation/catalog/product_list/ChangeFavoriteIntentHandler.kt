/*
 * Switches a product's favorite flag through the use case and keeps the product list in step with
 * the result. Each emitted result goes to ProductFavoriteUpdater, unauthorized failures go to
 * RestartAppAction, and the chain runs inside indicateLoading. Within indicateLoading,
 * ProductFavoriteLoadingHandler serves as the toggle hook and the error hook restores the list and
 * shows a toast.
 */
package ru.garrorel.cc3.presentation.catalog.product_list

import kotlinx.coroutines.flow.onEach
import ru.garrorel.cc3.domain.base.usecases.ChangeProductFavoriteUseCase
import ru.garrorel.cc3.domain.base.utils.HttpException
import ru.garrorel.cc3.presentation.base.extensions.handleUnauthorizedError
import ru.garrorel.cc3.presentation.base.extensions.indicateLoading
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R

internal class ChangeFavoriteIntentHandler(
    private val model: ProductListViewModel,
    private val changeProductFavoriteUseCase: ChangeProductFavoriteUseCase
) {

    operator fun invoke(intent: Intent.ClickButtonProductFavoriteIntent) = with(model) {
        // checkNotNull throws IllegalStateException when the intent names a product missing from
        // the stored list, so the use case is never called for an unknown id.
        checkNotNull(model._products.firstOrNull { it.id == intent.productId })
            .let { product ->
                changeProductFavoriteUseCase(product.id)
                    .onEach(ProductFavoriteUpdater(model))
                    .ignoreElements()
                    .handleUnauthorizedError(RestartAppAction(model))
                    .indicateLoading {
                        toggle(ProductFavoriteLoadingHandler(model, intent))
                        // The list rollback and the toast effect are issued together inside one
                        // snapshot block.
                        error { throwable ->
                            model.snapshot {
                                // Rebuild the list from the stored products to undo the toggled state
                                state { copy(
                                    products = model._products.map { it.toObject(model._isAuthorized, model._cartQuantities) }
                                ) }

                                // Only an HttpException with code 403 gets the forbidden message;
                                // every other throwable, HTTP or not, gets the common one.
                                val errorMessageId = if ((throwable as? HttpException)?.code == 403) {
                                    R.string.app_error_forbidden
                                } else {
                                    R.string.app_error_common
                                }

                                effect {
                                    Effect.ShowToastEffect(UiText(errorMessageId))
                                }
                            }
                        }
                    }
            }
    }

}
