/*
 * Handles a click on a product's favorite button. It calls the change-favorite use case and turns
 * each returned product into a favorites-screen state update. Each emission trims the view model's
 * list, passes it to ProductsUpdater, then builds the count text and the mapped products.
 * Unauthorized errors restart the app, and indicateLoading wires in loading and error handling.
 */
package ru.garrorel.cc3.presentation.favorite

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import ru.garrorel.cc3.domain.base.usecases.ChangeProductFavoriteUseCase
import ru.garrorel.cc3.domain.base.utils.HttpException
import ru.garrorel.cc3.presentation.base.extensions.handleUnauthorizedError
import ru.garrorel.cc3.presentation.base.extensions.indicateLoading
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R

private class ToggleFavoriteLambda(
    private val changeProductFavoriteUseCase: ChangeProductFavoriteUseCase,
    private val viewModel: FavoriteViewModel
) : suspend (Intent.ClickButtonProductFavoriteIntent) -> Flow<Pair<(State) -> State, List<(State) -> Effect>>> {

    override suspend fun invoke(
        intent: Intent.ClickButtonProductFavoriteIntent
    ): Flow<Pair<(State) -> State, List<(State) -> Effect>>> =
        changeProductFavoriteUseCase(intent.productId)
            .map { product ->
                // A product that is no longer a favorite is removed from the list
                if (product.isFavorite) {
                    viewModel._products
                } else {
                    // Keeps every product except the toggled one. For example, ids 1, 2, 3 with id
                    // 2 unfavorited leaves 1 and 3.
                    viewModel._products.filter { it.id != product.productId }
                }
            }
            .onEach(ProductsUpdater(viewModel)::invoke)
            .map { products ->
                with(viewModel) {
                    // products.size is used both to pick the plural form and as its format
                    // argument, so 3 products show the plural form filled with 3.
                    state(
                        ProductsStateUpdate(
                            UiText.Plurals(
                                R.plurals.app_product_count,
                                products.size,
                                products.size
                            ),
                            products.map { it.toObject(_cartQuantities) }
                        )
                    )
                }
            }
            .handleUnauthorizedError(RestartAppAction(viewModel))
            .indicateLoading {
                loading(FavoriteToggleAction(viewModel, intent))
                error {
                    viewModel.snapshot {
                        state {
                            // On failure, the shown products are rebuilt from viewModel._products
                            // with the current cart quantities.
                            copy(
                                products = viewModel._products.map { product ->
                                    with(viewModel) { product.toObject(_cartQuantities) }
                                }
                            )
                        }
                        // Only an HttpException with code 403 gets the forbidden message. Any
                        // other error, including other HTTP codes, falls back to the common
                        // message.
                        val errorMessageId = if (it is HttpException && it.code == 403) {
                            R.string.app_error_forbidden
                        } else {
                            R.string.app_error_common
                        }
                        effect { Effect.ShowToastEffect(UiText(errorMessageId)) }
                    }
                }
            }
}
