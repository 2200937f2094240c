package ru.garrorel.cc3.presentation.catalog.search

import androidx.lifecycle.viewModelScope
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import org.koin.android.annotation.KoinViewModel
import ru.garrorel.cc3.domain.base.entities.catalog.CartButtonState
import ru.garrorel.cc3.domain.base.entities.common.GroupReceiver
import ru.garrorel.cc3.domain.base.entities.common.Product
import ru.garrorel.cc3.domain.base.usecases.ChangeProductFavoriteUseCase
import ru.garrorel.cc3.domain.base.usecases.ChangeQuantityProductInCartUseCase
import ru.garrorel.cc3.domain.base.usecases.analytics.LogAnalyticsEventUseCase
import ru.garrorel.cc3.domain.catalog.search.ClearHistoryUseCase
import ru.garrorel.cc3.domain.catalog.search.InsertHistoryUseCase
import ru.garrorel.cc3.domain.catalog.search.SearchProductsUseCase
import ru.garrorel.cc3.domain.catalog.search.SubscribeSearchInfoUseCase
import ru.garrorel.cc3.presentation.base.arch.MviViewModel
import ru.garrorel.cc3.presentation.base.composables.compound.GroupReceiverViewObject
import ru.garrorel.cc3.presentation.base.composables.compound.items.product.ProductViewObject
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.FavoriteState
import ru.garrorel.cc3.presentation.base.extensions.combine
import ru.garrorel.cc3.presentation.base.extensions.formatAmount
import ru.garrorel.cc3.presentation.base.extensions.handleUnauthorizedError
import ru.garrorel.cc3.presentation.base.extensions.indicateLoading
import ru.garrorel.cc3.presentation.base.extensions.toCurrencySymbol
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.base.utils.UiText.Companion.orEmpty
import ru.garrorel.cc3.presentation.resources.R

@KoinViewModel
class SearchViewModel(
    subscribeSearchInfoUseCase: SubscribeSearchInfoUseCase,
    clearHistoryUseCase: ClearHistoryUseCase,
    searchProductsUseCase: SearchProductsUseCase,
    insertHistoryUseCase: InsertHistoryUseCase,
    changeProductFavoriteUseCase: ChangeProductFavoriteUseCase,
    changeProductQuantityInCartUseCase: ChangeQuantityProductInCartUseCase,
    logAnalyticsEventUseCase: LogAnalyticsEventUseCase,
) : MviViewModel<Intent, Effect, State>() {

    companion object {

        private val DEBOUNCE_DURATION = 500.milliseconds

        /**
         * Shorter text never triggers the debounced search, and results already shown stay until
         * the field is emptied.
         */
        private const val MIN_QUERY_LENGTH = 3

        private const val HISTORY_THRESHOLD = 6

    }

    /**
     * Read and written from several intent flows; holds the latest authorization from search info.
     */
    private var _isAuthorized = false

    /**
     * Latest raw search results; emptied when the query text becomes empty.
     */
    private var _products: List<Product> = emptyList()

    private var _cartQuantities: Map<Long, Int> = emptyMap()

    private var _history: List<String> = emptyList()

    init {
        setup {
            // Loads products for the query; an unauthorized error restarts the app
            fun requestFlow(text: String): Flow<Pair<State.() -> State, List<State.() -> Effect>>> {
                // Keeps the raw results so cart or authorization changes can rebuild the view
                // objects without another request.
                return searchProductsUseCase(text)
                    .onEach { products ->
                        _products = products
                    }
                    .map { products ->
                        state {
                            copy(
                                products = products.map { product ->
                                    product.toObject(
                                        isAuthorized = _isAuthorized,
                                        quantities = _cartQuantities,
                                    )
                                },
                            )
                        }
                    }
                    .handleUnauthorizedError {
                        effect {
                            Effect.RestartAppEffect
                        }
                    }
                    .catch {
                        // Ends only this request with a generic toast; the outer intent flow keeps
                        // collecting.
                        emit(
                            effect {
                                Effect.ShowToastEffect(UiText(R.string.app_error_common))
                            }
                        )
                    }
            }

            setInitialState(State())
            firstBindIntent {
                // Each search-info emission refreshes the cached authorization, cart quantities
                // and history, then rebuilds the shown products from _products so the counters and
                // prices match.
                flatMapConcat {
                    subscribeSearchInfoUseCase()
                        .map { searchInfo ->
                            _isAuthorized = searchInfo.isAuthorized
                            _cartQuantities = searchInfo.cartQuantities
                            _history = searchInfo.history
                            state {
                                copy(
                                    products = _products.map {
                                        it.toObject(
                                            isAuthorized = _isAuthorized,
                                            quantities = _cartQuantities,
                                        )
                                    },
                                    historyQueries = _history,
                                )
                            }
                        }
                }
            }

            intent<Intent.ClickBack> {
                map {
                    effect {
                        Effect.BackEffect
                    }
                }
            }

            intent<Intent.ChangeTextSearchIntent> {
                // One shared collection of the text intents feeds all three branches below, so
                // each keystroke reaches the query update, the clear branch and the debounced
                // search. It lives in viewModelScope until the ViewModel is cleared.
                val sharedIntent = shareIn(viewModelScope, SharingStarted.Lazily)

                // The query in state follows every keystroke, even while the search itself is
                // debounced.
                val updateFlow = sharedIntent
                    .map { searchIntent ->
                        state {
                            copy(query = searchIntent.value)
                        }
                    }

                // Not debounced, so emptying the field clears results at once. _products is reset
                // too; otherwise later search-info updates would rebuild the old results.
                val emptyTextFlow = sharedIntent
                    .filter { it.value.isEmpty() }
                    .map {
                        _products = emptyList()
                        state {
                            copy(
                                products = emptyList(),
                                historyQueries = _history,
                            )
                        }
                    }

                // Only text that stays unchanged for 500 ms and has at least 3 characters is
                // searched. Typing "ab", then "abc" within 500 ms sends one request, for "abc".
                // flatMapLatest cancels a request still running when a newer query passes.
                val requestFlow = sharedIntent
                    .debounce(DEBOUNCE_DURATION)
                    .filter { it.value.length >= MIN_QUERY_LENGTH }
                    .flatMapLatest { searchIntent ->
                        requestFlow(searchIntent.value)
                    }

                merge(
                    updateFlow,
                    emptyTextFlow,
                    requestFlow,
                )
            }

            intent<Intent.SuggestionClick> {
                // Searches the suggestion at once, with no debounce or length check. flatMapConcat
                // runs the clicks one after another.
                map { it.value }
                    .flatMapConcat { text ->
                        requestFlow(text)
                    }
            }

            intent<Intent.ClearHistory> {
                flatMapConcat {
                    // The result of clearing produces no state or effect.
                    clearHistoryUseCase()
                }.ignoreElements()
            }

            intent<Intent.ClickSearch> {
                flatMapConcat {
                    // Saves the query as it is in state when this click is handled; it produces no
                    // state change.
                    insertHistoryUseCase(currentState.query).ignoreElements()
                }
            }

            intent<Intent.ClickProduct> {
                map { clickProduct ->
                    effect {
                        Effect.OpenProductEffect(clickProduct.productId)
                    }
                }
            }

            intent<Intent.ClickFavorite> {
                // Requests the opposite of the favorite value the UI showed. On success only the
                // matching product in state is changed.
                flatMapConcat { clickFavorite ->
                    changeProductFavoriteUseCase(
                        clickFavorite.productId,
                        !clickFavorite.isFavorite,
                    )
                        .map {
                            state {
                                copy(
                                    products = products.map { product ->
                                        if (product.id == clickFavorite.productId) {
                                            product.copy(
                                                isFavorite = FavoriteState(
                                                    value = !clickFavorite.isFavorite,
                                                    isLoading = false,
                                                ),
                                            )
                                        } else {
                                            product
                                        }
                                    },
                                )
                            }
                        }
                        .handleUnauthorizedError {
                            effect {
                                Effect.RestartAppEffect
                            }
                        }
                        .catch {
                            emit(
                                effect {
                                    Effect.ShowToastEffect(UiText(R.string.app_error_common))
                                }
                            )
                        }
                }
            }

            intent<Intent.QuantityInput> {
                // Stores the returned cart quantities, then rebuilds every cached product so all
                // counters match the cart.
                flatMapConcat { intent ->
                    changeProductQuantityInCartUseCase(
                        intent.productId,
                        intent.newQuantity,
                    )
                        .onEach {
                            // Logged once for every cart map the use case emits, before the state
                            // is rebuilt.
                            logAnalyticsEventUseCase(intent.analyticsEvent)
                        }
                        .map { cartQuantities ->
                            _cartQuantities = cartQuantities
                            state {
                                copy(
                                    products = _products.map {
                                        it.toObject(
                                            isAuthorized = _isAuthorized,
                                            quantities = _cartQuantities,
                                        )
                                    },
                                )
                            }
                        }
                        .changeQuantityLoading(intent.productId)
                }
            }

            intent<Intent.QuantityChange> {
                // Same handling as QuantityInput.
                flatMapConcat { intent ->
                    changeProductQuantityInCartUseCase(
                        intent.productId,
                        intent.newQuantity,
                    )
                        .onEach {
                            logAnalyticsEventUseCase(intent.analyticsEvent)
                        }
                        .map { cartQuantities ->
                            _cartQuantities = cartQuantities
                            state {
                                copy(
                                    products = _products.map {
                                        it.toObject(
                                            isAuthorized = _isAuthorized,
                                            quantities = _cartQuantities,
                                        )
                                    },
                                )
                            }
                        }
                        .changeQuantityLoading(intent.productId)
                }
            }

            intent<Intent.ClickCart> {
                map {
                    effect {
                        Effect.OpenCartEffect
                    }
                }
            }
        }
    }

    // Marks the product's cart button as loading and shows a toast on failure
    private fun Flow<Pair<State.() -> State, List<State.() -> Effect>>>.changeQuantityLoading(
        productId: Long,
    ): Flow<Pair<State.() -> State, List<State.() -> Effect>>> {
        // While the change runs, only the matching product's cart button shows loading. A rebuilt
        // state replaces it with a fresh AddButton or Counter.
        return indicateLoading {
            loading {
                state {
                    copy(
                        products = products.map {
                            if (it.id == productId) {
                                it.copy(
                                    cartButtonState = it.cartButtonState.loading(),
                                )
                            } else {
                                it
                            }
                        },
                    )
                }
            }
            error {
                effect {
                    Effect.ShowToastEffect(UiText(R.string.app_error_common))
                }
            }
        }
    }

    private fun Product.toObject(
        isAuthorized: Boolean,
        quantities: Map<Long, Int>,
        isFavoriteLoading: Boolean = false,
    ) : ProductViewObject {

        // A product missing from the map counts as 0 and gets AddButton. Any other value shows a
        // Counter: with {42: 3}, product 42 shows Counter(3) and the others AddButton.
        val quantity = quantities[id] ?: 0
        return ProductViewObject(
            id = id,
            cartButtonState = when {
                quantity == 0 -> CartButtonState.AddButton()
                else -> CartButtonState.Counter(quantity)
            },
            previewImage = previewPicture,
            title = UiText(name),
            description = UiText(previewText),
            clubPrice = clubPrice.combine(),
            originalPrice = originalPrice?.combine().orEmpty(),
            retailPrice = when {
                // Authorized users see no retail price. Others see it as a whole number with its
                // currency symbol.
                isAuthorized -> UiText.EMPTY
                else -> UiText(
                    R.string.catalog_product_list_without_auth,
                    retailPrice.amount.formatAmount(isInteger = true),
                    retailPrice.currency.toCurrencySymbol(),
                )
            },
            bonusPoints = UiText(bonusPoints.formatAmount(isInteger = false)),
            isFavorite = FavoriteState(
                value = isFavorite,
                isLoading = isFavoriteLoading,
            ),
            isAvailable = isAvailable,
            params = emptyList(),
        )
    }

    private fun GroupReceiver.toObject(): GroupReceiverViewObject {
        return GroupReceiverViewObject(
            id.toString(),
            avatar,
            surname,
            name,
        )
    }
}
