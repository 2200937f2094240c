/*
 * Turns the favorite-information stream into a stream of state reducers paired with effect lists
 * for the favorite screen. Each result first goes through onEach, which caches the authorized
 * products and cart quantities on the view model. It then goes through map, which builds a state
 * copy for the authorized, loading or unauthorized case. Unauthorized errors go to a restart-app
 * action, and other errors become an error cover. FavoriteToggleAction reads the cached fields, so
 * it sees products only after an authorized result has passed through here.
 */
package ru.garrorel.cc3.presentation.favorite

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

import ru.garrorel.cc3.domain.favorite.GetFavoriteInformationUseCase
import ru.garrorel.cc3.presentation.base.extensions.getData
import ru.garrorel.cc3.presentation.base.extensions.handleUnauthorizedError
import ru.garrorel.cc3.presentation.base.extensions.indicateLoading
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R

internal class FavoriteInformationLoader(
    private val getFavoriteInformationUseCase: GetFavoriteInformationUseCase,
    private val viewModel: FavoriteViewModel,
) {
    suspend operator fun invoke(action: Unit): Flow<Pair<(State) -> State, List<((State) -> Effect)>>> {
        return getFavoriteInformationUseCase()
            .onEach {
                // Only authorized results overwrite the cached fields; loading and unauthorized
                // results keep whatever was cached before.
                when (it) {
                    is GetFavoriteInformationUseCase.Result.Authorized -> {
                        viewModel._products = it.products
                        viewModel._cartQuantities = it.cartQuantities
                    }
                    else -> Unit
                }
            }
            .map {
                // onEach runs before map for the same element, so the cache is already updated
                // when the state for this result is built.
                when (it) {
                    is GetFavoriteInformationUseCase.Result.Authorized -> {
                        // The size is passed both as the plural quantity and as the format
                        // argument, so three favorites select the plural form for 3 and print 3.
                        val countTitle = UiText.Plurals(
                            R.plurals.app_product_count,
                            it.products.size,
                            it.products.size,
                        )
                        val products = it.products.map { product ->
                            with(viewModel) { product.toObject(it.cartQuantities) }
                        }
                        // A null group receiver stays null, clearing any receiver shown earlier.
                        val receiver = it.groupReceiver?.let { receiver -> with(viewModel) { receiver.toObject() } }
                        viewModel.state {
                            copy(
                                countTitle = countTitle,
                                products = products,
                                groupReceiver = receiver,
                                contentState = State.ContentState.Authorized,
                                coverState = null,
                            )
                        }
                    }
                    is GetFavoriteInformationUseCase.Result.Loading -> viewModel.state {
                        // Loading only swaps the cover to placeholders and keeps the content state
                        // and products from the previous emission.
                        copy(
                            coverState = State.CoverState.LoadingPlaceholders,
                        )
                    }
                    is GetFavoriteInformationUseCase.Result.Unauthorized -> viewModel.state {
                        // Products and the count title stay as they were; only the content state
                        // switches and the cover is cleared.
                        copy(
                            contentState = State.ContentState.Unauthorized,
                            coverState = null,
                        )
                    }
                }
            }
            .handleUnauthorizedError(
                RestartAppAction(viewModel)
            )
            .indicateLoading {
                // The error cover carries the error data together with FirstBindIntent, which is
                // the intent attached to the error view.
                error { error ->
                    viewModel.state {
                        copy(
                            coverState = State.CoverState.Error(
                                error.getData(), Intent.FirstBindIntent
                            ),
                        )
                    }
                }
            }
    }
}
