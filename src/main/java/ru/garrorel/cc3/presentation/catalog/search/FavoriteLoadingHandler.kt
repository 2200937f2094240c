/*
 * Drives the product list while a favorite request for one product runs. The toggle callback
 * rebuilds the list so that only the clicked product shows a loading flag. The error callback
 * rebuilds it with no flags and shows a toast. Both read the model's current _products,
 * _isAuthorized and _cartQuantities when called, so earlier changes to them show up.
 */
package ru.garrorel.cc3.presentation.catalog.search

import ru.garrorel.cc3.domain.base.utils.HttpException
import ru.garrorel.cc3.presentation.base.extensions.LoadingBuilder
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R

internal class FavoriteLoadingHandler(
    private val model: SearchViewModel,
    private val intent: Intent.ClickButtonProductFavoriteIntent,
) : LoadingHandler<Pair<Reducer<State>, List<Reducer<Effect>>>> {

    override fun invoke(loading: LoadingBuilder<Pair<Reducer<State>, List<Reducer<Effect>>>>) {
        // When isLoading is false, the comparison is false for every item, which clears the
        // clicked product's loading flag.
        loading.toggle { isLoading ->
            val products = model._products.map { item ->
                with(model) {
                    // toObject resolves inside the model's scope, so with(model) is needed to
                    // reach it.
                    item.toObject(
                        isAuthorized = model._isAuthorized,
                        cartQuantities = model._cartQuantities,
                        isFavoriteLoading = isLoading && item.id == intent.productId,
                    )
                }
            }
            model.state {
                copy(products = products)
            }
        }
        // All loading flags are cleared here, whatever the toggle callback last set.
        loading.error { exception ->
            model.snapshot {
                state {
                    val products = model._products.map { item ->
                        with(model) {
                            item.toObject(
                                isAuthorized = model._isAuthorized,
                                cartQuantities = model._cartQuantities,
                                isFavoriteLoading = false,
                            )
                        }
                    }
                    copy(products = products)
                }
                // Only a 403 HttpException gets the forbidden message, and any other exception,
                // including a 500, gets the common one.
                val error = if (exception is HttpException && exception.code == 403) {
                    R.string.app_error_forbidden
                } else {
                    R.string.app_error_common
                }
                // The toast is built in the same snapshot as the list reset.
                effect {
                    Effect.ShowToastEffect(
                        text = UiText(error),
                    )
                }
            }
        }
    }
}
