/*
 * Toggles a product's favorite flag from the product details screen and turns the result into a
 * flow of state reducers and effects. The handler picks a product id, calls the favorite use case,
 * flips that product in the view model's cached forms, and then emits a reducer that inverts the
 * favorite button's checked state. A restart-app effect is passed to handleUnauthorizedError.
 * indicateLoading adds a loading reducer that marks the button busy, and an error branch that
 * clears the busy flag and shows a toast.
 */
package ru.garrorel.cc3.presentation.catalog.product_details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import ru.garrorel.cc3.domain.base.entities.catalog.ProductDetails
import ru.garrorel.cc3.domain.base.usecases.ChangeProductFavoriteUseCase
import ru.garrorel.cc3.domain.base.utils.HttpException
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.FavoriteState
import ru.garrorel.cc3.presentation.base.extensions.handleUnauthorizedError
import ru.garrorel.cc3.presentation.base.extensions.indicateLoading
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R

/**
 * currentState is a function rather than a value, so the options are read when a click is handled,
 * not when the handler is built.
 */
internal class ClickActionAddToFavoriteHandler(
    private val viewModel: ProductDetailsViewModel,
    private val changeProductFavoriteUseCase: ChangeProductFavoriteUseCase,
    private val currentState: () -> State,
) {

    operator fun invoke(
        intent: Intent.ClickActionAddToFavoriteIntent,
    ): Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
        // The active option's product wins over the screen's own product
        val productId = currentState().options.firstOrNull { it.isActive }?.productId
            ?: viewModel._productId

        // The same productId is used for the use case call and for matching options in the cached
        // forms, so both act on the same product.
        return changeProductFavoriteUseCase.invoke(productId = productId)
                .onEach {
                    // Flips only the nested product's favorite flag. For example, an option whose
                    // product has isFavorite = false becomes true, and every other field is copied
                    // unchanged.
                    fun ProductDetails.Option.changeFavorite() =
                        copy(product = product.copy(isFavorite = !product.isFavorite))

                    // Keep the cached forms in sync with the toggled product
                    viewModel._forms = viewModel._forms.map { form ->
                        form.copy(
                            options = form.options.map { option ->
                                if (option.product.id == productId) option.changeFavorite() else option
                            },
                        )
                    }
                }
                .map {
                    // The value the use case emits is ignored. The reducer flips whatever
                    // isChecked is in the state it receives, and it also clears isLoading.
                    viewModel.state {
                        copy(
                            product = product.copy(
                                favoriteState = FavoriteState(
                                    isChecked = !product.favoriteState.isChecked,
                                    isLoading = false,
                                ),
                            ),
                        )
                    }
                }
                .handleUnauthorizedError(
                    {
                        viewModel.effect {
                            Effect.RestartAppEffect
                        }
                    },
                )
            .indicateLoading {
                // Keeps isChecked as it is and only sets isLoading, so the button shows progress
                // without changing its mark.
                loading {
                    viewModel.state {
                        copy(
                            product = product.copy(
                                favoriteState = FavoriteState(
                                    isChecked = product.favoriteState.isChecked,
                                    isLoading = true,
                                ),
                            ),
                        )
                    }
                }

                error { error ->
                    viewModel.snapshot {
                        // Clears only the loading flag and leaves isChecked unchanged.
                        state {
                            copy(
                                product = product.copy(
                                    favoriteState = product.favoriteState.copy(
                                        isLoading = false,
                                    ),
                                ),
                            )
                        }

                        // Only an HTTP 403 selects the forbidden message. Any other failure,
                        // including other HTTP codes, selects the common message.
                        val uiErrorResource = if (error is HttpException && error.code == 403) {
                            R.string.app_error_forbidden
                        } else {
                            R.string.app_error_common
                        }

                        effect {
                            Effect.ShowToastEffect(
                                text = UiText(uiErrorResource),
                            )
                        }
                    }
                }
            }
    }
}
