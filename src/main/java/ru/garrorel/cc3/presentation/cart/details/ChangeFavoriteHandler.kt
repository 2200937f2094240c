/*
 * Handles a click on a cart item's favorite button by finding the item in any order, calling the
 * favorite use case and turning its emissions into state reducers paired with effect producers.
 * The new favorite flag is the inverse of the flag captured before the call, and the loading and
 * error callbacks set and clear the item's loading flag. An unauthorized error restarts the app;
 * other errors show a toast.
 */
package ru.garrorel.cc3.presentation.cart.details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

import ru.garrorel.cc3.domain.base.usecases.ChangeProductFavoriteUseCase
import ru.garrorel.cc3.domain.base.utils.HttpException
import ru.garrorel.cc3.presentation.base.extensions.handleUnauthorizedError
import ru.garrorel.cc3.presentation.base.extensions.indicateLoading
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R

internal class ChangeFavoriteHandler(
    private val viewModel: CartViewModel,
    private val changeProductFavoriteUseCase: ChangeProductFavoriteUseCase,
) {

    fun handle(
        intent: Intent.ClickButtonChangeFavoriteProductIntent,
        currentState: State,
    ): Flow<Pair<(State) -> State, List<(State) -> Effect>>> {

        // Searches the items of every order; the first item whose id matches is used, so a
        // duplicate id in a later order is left untouched.
        val clickedItem: State.ItemViewObject? = currentState
            .orders
            .flatMap { it.items }
            .firstOrNull { it.id == intent.productId }

        return if (clickedItem != null) {
            // Captured before the request, so the result is the inverse of the pre-click state:
            // true before gives false after.
            val isFavoriteBefore = clickedItem.favoriteState.isChecked
            changeProductFavoriteUseCase.invoke(intent.productId)
                .map { favorite ->
                    viewModel.state {
                        viewModel.changeItem(this, clickedItem.id) {
                            copy(favoriteState = favoriteState.copy(isChecked = !isFavoriteBefore, isLoading = false))
                        }
                    }
                }
                .handleUnauthorizedError { viewModel.effect { Effect.RestartAppEffect } }
                .indicateLoading {
                    // Marks the clicked item as loading while the request is running
                    loading {
                        viewModel.state {
                            viewModel.changeItem(this, clickedItem.id) {
                                copy(favoriteState = favoriteState.copy(isLoading = true))
                            }
                        }
                    }
                    error {
                        viewModel.snapshot {
                            state {
                                viewModel.changeItem(this, clickedItem.id) {
                                    copy(favoriteState = favoriteState.copy(isLoading = false))
                                }
                            }
                            // A 403 HTTP error maps to the forbidden message; any other failure,
                            // including other HTTP codes, gets the common message.
                            val error = if (it is HttpException && it.code == 403) {
                                R.string.app_error_forbidden
                            } else {
                                R.string.app_error_common
                            }
                            effect { Effect.ShowToastEffect(UiText(error)) }
                        }
                    }
                }
        } else {
            // With no matching item, one snapshot built from an empty block is emitted and no
            // request is made.
            flowOf(viewModel.snapshot { })
        }
    }
}
