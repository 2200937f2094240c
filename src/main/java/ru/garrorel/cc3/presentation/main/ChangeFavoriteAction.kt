/*
 * Turns a favorite click on a product in a fixed-products block into a flow of state reducers and
 * effect producers for MainViewModel. Each value the change-favorite use case emits becomes a
 * reducer that writes it into that product's favorite state. The flow then goes through
 * handleUnauthorizedError with RestartAfterFavoriteFailure, and then through indicateLoading. The
 * loading branch marks the product as loading; the error branch clears that mark and queues a
 * toast. Every reducer goes through changeFavorite, so only the product that was clicked changes.
 */
package ru.garrorel.cc3.presentation.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.garrorel.cc3.domain.base.usecases.ChangeProductFavoriteUseCase
import ru.garrorel.cc3.domain.base.utils.HttpException
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.FavoriteState
import ru.garrorel.cc3.presentation.base.extensions.handleUnauthorizedError
import ru.garrorel.cc3.presentation.base.extensions.indicateLoading
import ru.garrorel.cc3.presentation.base.utils.UiText

class ChangeFavoriteAction(
    private val changeProductFavoriteUseCase: ChangeProductFavoriteUseCase,
    private val model: MainViewModel
) {
    operator fun invoke(
        intent: Intent.ClickButtonProductsFixedFavoriteIntent
    ): Flow<Pair<(State) -> State, List<(State) -> Effect>>> =
        changeProductFavoriteUseCase(intent.productId)
            .map { isFavorite ->
                model.state {
                    copy(
                        blocks = changeFavorite(blocks, intent) {
                            // CopyFavoriteState is built with the emitted value and then applied
                            // to the product's current favorite state.
                            CopyFavoriteState(isFavorite)(it)
                        }
                    )
                }
            }
            .handleUnauthorizedError(RestartAfterFavoriteFailure(model))
            .indicateLoading {
                // The loading reducer applies to the same product the success reducer later
                // overwrites.
                loading {
                    model.state {
                        copy(
                            blocks = changeFavorite(blocks, intent) {
                                SetFavoriteLoading(it)
                            }
                        )
                    }
                }
                error { error ->
                    model.snapshot {
                        state {
                            copy(
                                blocks = changeFavorite(blocks, intent) {
                                    // Applies ClearFavoriteLoading to whatever state the product
                                    // holds when the error arrives.
                                    ClearFavoriteLoading(it)
                                }
                            )
                        }
                        effect {
                            // Only an HttpException with code 403 picks the forbidden message; any
                            // other error, such as an HttpException with code 500, gets
                            // app_error_common.
                            Effect.ShowToastEffect(
                                UiText(
                                    if (error is HttpException && error.code == 403)
                                        ru.garrorel.cc3.presentation.resources.R.string.app_error_forbidden
                                    else
                                        ru.garrorel.cc3.presentation.resources.R.string.app_error_common
                                )
                            )
                        }
                    }
                }
            }

    // Applies the action to the favorite state of the intent's product inside the intent's block
    private fun changeFavorite(
        blocks: List<State.MainBlockViewObject>,
        intent: Intent.ClickButtonProductsFixedFavoriteIntent,
        action: (FavoriteState) -> FavoriteState
    ) = blocks.map {
        // The block id and the product id must both match; with no match, each element is returned
        // as it was, so the reducer changes nothing.
        if (it is State.ProductsFixedViewObject && it.id == intent.blockId) {
            it.copy(products = it.products.map { product ->
                if (product.id == intent.productId) {
                    product.copy(favoriteState = action(product.favoriteState))
                } else {
                    product
                }
            })
        } else {
            it
        }
    }
}
