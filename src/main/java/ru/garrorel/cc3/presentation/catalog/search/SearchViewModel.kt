/*
 * Runs the catalog search screen as an MVI view model, turning each user intent into a flow of
 * state reducers and effects. A search-info subscription supplies cart quantities, history and the
 * group receiver. Typed text is debounced into product searches. Clicks on history, products,
 * favorites and cart buttons call use cases and map their results back into state. The mutable
 * fields _products, _cartQuantities, _history and _isAuthorized are shared by these intent flows,
 * so one flow can rebuild product view objects from data another flow loaded, with toObject doing
 * the domain-to-view conversion.
 */
package ru.garrorel.cc3.presentation.catalog.search

import androidx.lifecycle.viewModelScope
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import org.koin.android.annotation.KoinViewModel
import ru.garrorel.cc3.domain.base.entities.catalog.QuantityAction
import ru.garrorel.cc3.domain.base.extensions.flatMapThrough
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

/**
 * The constructor parameters are not stored as properties; only the lambdas built in init capture
 * them.
 */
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

        /**
         * Quiet period a non-empty query must stay unchanged before it is searched; empty text
         * uses a zero debounce instead, so clearing the field acts at once.
         */
        private val DEBOUNCE_DURATION = 500.milliseconds

        /**
         * Non-empty text shorter than this is dropped after the debounce, so "ab" never reaches
         * the use case; a history click bypasses this check.
         */
        internal const val MIN_QUERY_LENGTH = 3

        /**
         * Size of the collapsed history preview: with 8 entries, 6 are shown and isHistoryExpanded
         * is false; with 6 or fewer, all are shown and the flag is null.
         */
        internal const val HISTORY_THRESHOLD = 6

        // Loads products for the query; an unauthorized error restarts the app
        internal fun requestFlow(
            searchProductsUseCase: SearchProductsUseCase,
            model: SearchViewModel,
            text: String,
        ): Flow<Pair<(State) -> State, List<(State) -> Effect>>> = with(model) {
            // Results are cached in the fields before mapping, so the search-info flow, the
            // favorite flow and analytics logging later work from the same list the screen shows.
            searchProductsUseCase(text)
                .onEach { (isAuthorized, products) ->
                    _isAuthorized = isAuthorized
                    _products = products
                }
                .map { (isAuthorized, products) ->
                    state {
                        // An empty result shows the EMPTY state instead of the list.
                        copy(
                            products = products.map { product ->
                                product.toObject(
                                    isAuthorized = isAuthorized,
                                    cartQuantities = _cartQuantities,
                                )
                            },
                            searchCount = UiText.Plurals(R.plurals.catalog_search_products_count, products.size, products.size),
                            searchState = if (products.isEmpty()) State.SearchState.EMPTY else State.SearchState.LIST,
                        )
                    }
                }
                .handleUnauthorizedError {
                    effect {
                        Effect.RestartAppEffect
                    }
                }
                .catch {
                    // catch receives any other upstream failure, emits a single toast effect and
                    // then completes, so the search does not retry by itself.
                    emit(
                        effect {
                            Effect.ShowToastEffect(UiText(R.string.app_error_common))
                        }
                    )
                }
        }
    }

    /**
     * Read and written from several intent flows; holds the latest authorization from the search
     * results.
     */
    internal var _isAuthorized = false

    /**
     * Last search result in domain form; cleared when the field is emptied and patched in place
     * when a favorite changes, so rebuilds from it stay current.
     */
    internal var _products: List<Product> = emptyList()

    /**
     * Product id to cart quantity from the latest search info; a missing id is read as quantity 0
     * everywhere it is used.
     */
    internal var _cartQuantities: Map<Long, Int> = emptyMap()

    /**
     * Full history list, while state may hold only the first HISTORY_THRESHOLD entries; the expand
     * toggle reads from here.
     */
    internal var _history: List<String> = emptyList()

    init {
        setup {
            // Local overload that binds the use case and this view model, so the intent blocks
            // below only pass the query text.
            fun requestFlow(text: String) = requestFlow(searchProductsUseCase, this@SearchViewModel, text)

            // With empty search text, EXAMPLES is shown when there is no history and HISTORY when
            // there is; while text is entered the current search state is kept.
            fun State.idleSearchState() = when {
                searchValue.text.isNotEmpty() -> searchState
                _history.isEmpty() -> State.SearchState.EXAMPLES
                else -> State.SearchState.HISTORY
            }

            // Starts from a default State; the real contents come from the search-info
            // subscription and the intents.
            initialState = State()
            firstBindIntent {
                // Each search-info emission refreshes the cached cart quantities and history, then
                // rebuilds the shown products from _products so the counters and prices match.
                flatMapConcat {
                    // Both fields are written before the reducer is built, so the reducer and
                    // idleSearchState see the new values.
                    subscribeSearchInfoUseCase()
                        .map { searchInfo ->
                            _cartQuantities = searchInfo.cartQuantities
                            _history = searchInfo.history
                            state {
                                copy(
                                    products = _products.map {
                                        it.toObject(
                                            isAuthorized = _isAuthorized,
                                            cartQuantities = _cartQuantities,
                                        )
                                    },
                                    searchState = idleSearchState(),
                                    groupReceiver = searchInfo.receiver?.toObject(),
                                    // A history longer than the preview starts collapsed; one that
                                    // fits has no expand button (null).
                                    history = _history.take(HISTORY_THRESHOLD),
                                    isHistoryExpanded = if (_history.size > HISTORY_THRESHOLD) false else null,
                                )
                            }
                        }
                }
            }

            // Navigation clicks carry no data: each click becomes exactly one effect and leaves
            // state unchanged.
            intent<Intent.ClickBackAppBarIntent> {
                map {
                    effect {
                        Effect.NavigateBackEffect
                    }
                }
            }

            // Same pattern as the back button: one navigation effect per click, with no state
            // change.
            intent<Intent.ClickButtonChangeReceiverIntent> {
                map {
                    effect {
                        Effect.NavigateToGroupReceiversEffect
                    }
                }
            }

            intent<Intent.ChangeTextSearchIntent> {
                // Sharing lets the three branches below subscribe to a single stream of text
                // changes; Lazily starts it on the first subscriber and keeps it in
                // viewModelScope.
                val sharedIntent = shareIn(viewModelScope, SharingStarted.Lazily)

                // Every change updates the field at once, text and selection together, independent
                // of debounce or query length.
                val updateFlow = sharedIntent
                    .map { searchIntent ->
                        state {
                            copy(searchValue = searchIntent.value)
                        }
                    }

                // Clearing _products matters because the search-info flow rebuilds products from
                // it; without this, old results would return on the next emission.
                val emptyTextFlow = sharedIntent
                    .filter { it.value.text.isEmpty() }
                    .map {
                        _products = emptyList()
                        state {
                            copy(
                                products = emptyList(),
                                searchState = idleSearchState(),
                            )
                        }
                    }

                // Only text that stays unchanged for 500 ms and has at least 3 characters is
                // searched. Typing "ab", then "abc" within 500 ms sends one request, for "abc".
                // flatMapLatest cancels a request still running when a newer query passes, and
                // emptying the field passes at once and cancels it too.
                val requestFlow = sharedIntent
                    .debounce { if (it.value.text.isEmpty()) 0.milliseconds else DEBOUNCE_DURATION }
                    .filter { it.value.text.isEmpty() || it.value.text.length >= MIN_QUERY_LENGTH }
                    .flatMapLatest { searchIntent ->
                        if (searchIntent.value.text.isEmpty()) emptyFlow() else requestFlow(searchIntent.value.text)
                    }

                // All three branches run concurrently, and their reducers are applied in the order
                // they are emitted.
                merge(
                    updateFlow,
                    emptyTextFlow,
                    requestFlow,
                )
            }

            // Unlike typing, the cursor is placed at the end of the inserted text via
            // TextRange(length).
            intent<Intent.ClickItemHistoryIntent> {
                // Puts the history text into the field and searches it at once, with no debounce
                // or length check. flatMapConcat runs the clicks one after another.
                flatMapConcat { intent ->
                    merge(
                        flowOf(state { copy(searchValue = TextFieldValue(intent.text, TextRange(intent.text.length))) }),
                        requestFlow(intent.text),
                    )
                }
            }

            intent<Intent.ClickButtonHistoryClearIntent> {
                flatMapConcat {
                    // The result is discarded, so state keeps the old history until the
                    // search-info subscription emits a new one.
                    clearHistoryUseCase()
                }.ignoreElements()
            }

            intent<Intent.ClickButtonHistoryExpandIntent> {
                // Collapsing keeps only the preview entries; expanding shows the whole history.
                map {
                    // Toggle example: a null flag (history fits, no button) counts as not
                    // expanded, so it becomes true and the full history is shown; true becomes
                    // false and the list is cut back to the preview.
                    state {
                        copy(
                            history = if (isHistoryExpanded == true) _history.take(HISTORY_THRESHOLD) else _history,
                            isHistoryExpanded = isHistoryExpanded != true,
                        )
                    }
                }
            }

            intent<Intent.ClickItemProductIntent> {
                // Saves the query as it is in state when this click is handled, then opens the
                // product.
                flatMapConcat { clickProduct ->
                    insertHistoryUseCase(currentState.searchValue.text.lowercase()).map {
                        effect {
                            // Navigation is emitted once per element of the insert flow; if that
                            // flow completes without emitting, no navigation happens.
                            Effect.NavigateToProductEffect(clickProduct.productId)
                        }
                    }
                }
            }

            intent<Intent.ClickButtonProductFavoriteIntent> {
                // On success only the matching product changes, to the flag the use case returned.
                flatMapConcat { clickFavorite ->
                    changeProductFavoriteUseCase(clickFavorite.productId)
                        .onEach { favorite ->
                            _products = _products.map {
                                // Only the cached domain list is updated here; the next map
                                // applies the same change to the view objects already in state.
                                if (it.id == favorite.productId) it.copy(isFavorite = favorite.isFavorite) else it
                            }
                        }
                        .map { favorite ->
                            state {
                                // State products are patched directly instead of rebuilt from
                                // _products, so other products keep their current cart button
                                // states, including any that are loading.
                                copy(
                                    products = products.map { product ->
                                        if (product.id == favorite.productId) {
                                            // The favorite loader is cleared together with the new
                                            // flag, whatever the button showed before.
                                            product.copy(
                                                favoriteState = FavoriteState(
                                                    isChecked = favorite.isFavorite,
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
                            // Non-authorization failures end with a toast; the product keeps its
                            // previous favorite state because no reducer runs.
                            emit(
                                effect {
                                    Effect.ShowToastEffect(UiText(R.string.app_error_common))
                                }
                            )
                        }
                }
            }

            // Quantity changes never write state directly; the counter changes only through the
            // loading and error reducers below or through the next search-info emission.
            intent<Intent.ClickButtonIncreaseQuantityIntent> {
                // The new quantities come back through the search-info subscription.
                flatMapConcat { intent ->
                    changeProductQuantityInCartUseCase(intent.productId, QuantityAction.INCREASE)
                        .ignoreElements()
                        // Logged only after the cart change completes.
                        .flatMapThrough {
                            // The product is looked up in the cached results; if it is no longer
                            // there, listOfNotNull yields an empty list and the event is logged
                            // with no products.
                            logAnalyticsEventUseCase(
                                LogAnalyticsEventUseCase.Event.AddToCartEvent(listOfNotNull(_products.find { it.id == intent.productId }))
                            )
                        }
                        .handleUnauthorizedError { effect { Effect.RestartAppEffect } }
                        .changeQuantityLoading(intent.productId)
                }
            }

            // Mirrors the increase flow, but with QuantityAction.DECREASE and a removal event
            // logged after the change.
            intent<Intent.ClickButtonDecreaseQuantityIntent> {
                flatMapConcat { intent ->
                    changeProductQuantityInCartUseCase(intent.productId, QuantityAction.DECREASE)
                        .ignoreElements()
                        .flatMapThrough {
                            logAnalyticsEventUseCase(
                                LogAnalyticsEventUseCase.Event.RemoveFromCartEvent(listOfNotNull(_products.find { it.id == intent.productId }))
                            )
                        }
                        .handleUnauthorizedError { effect { Effect.RestartAppEffect } }
                        .changeQuantityLoading(intent.productId)
                }
            }
        }
    }

    // Marks the product's cart button as loading and shows a toast on failure
    internal fun Flow<Pair<(State) -> State, List<(State) -> Effect>>>.changeQuantityLoading(
        productId: Long,
    ): Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
        // The loading reducer touches only the product with the given id, switching its button to
        // the loading form from cartButtonState.loading().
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
            // On failure the button is rebuilt from the cached quantity, since its state was
            // replaced by the loading form: 0 gives AddButton, 2 gives Counter(2). A toast is
            // shown as well.
            error {
                snapshot {
                    state {
                        val quantity = _cartQuantities[productId] ?: 0
                        copy(
                            products = products.map {
                                if (it.id == productId) {
                                    it.copy(
                                        cartButtonState = if (quantity == 0) CartButtonState.AddButton() else CartButtonState.Counter(quantity),
                                    )
                                } else {
                                    it
                                }
                            },
                        )
                    }
                    effect {
                        Effect.ShowToastEffect(UiText(R.string.app_error_common))
                    }
                }
            }
        }
    }

    /**
     * Builds the row for one product. The cart button is AddButton when the id has no quantity or
     * 0, and Counter otherwise. The retail price line is text only for unauthorized users,
     * formatted with its currency symbol, and EMPTY for authorized ones. A null original price
     * becomes empty text, badges are always empty, and the favorite loader follows
     * isFavoriteLoading, false unless passed.
     */
    internal fun Product.toObject(
        isAuthorized: Boolean,
        cartQuantities: Map<Long, Int>,
        isFavoriteLoading: Boolean = false,
    ) : ProductViewObject {

        val quantity = cartQuantities[id] ?: 0
        return ProductViewObject(
            id = id,
            cartButtonState = when {
                quantity == 0 -> CartButtonState.AddButton()
                else -> CartButtonState.Counter(quantity)
            },
            image = previewPicture,
            name = UiText(name),
            previewText = UiText(previewText),
            clubPrice = clubPrice.combine(),
            originalPrice = originalPrice?.combine().orEmpty(),
            retailPrice = when {
                isAuthorized -> UiText.EMPTY
                else -> UiText(
                    R.string.catalog_product_list_without_auth,
                    retailPrice.amount.formatAmount(true),
                    retailPrice.currency.toCurrencySymbol(),
                )
            },
            bonusPoints = UiText(bonusPoints.formatAmount(false)),
            favoriteState = FavoriteState(
                isChecked = isFavorite,
                isLoading = isFavoriteLoading,
            ),
            isAvailable = isAvailable,
            badges = emptyList(),
        )
    }

    /**
     * The id becomes a string and the remaining fields are passed by position, so their order must
     * match the view object's constructor.
     */
    internal fun GroupReceiver.toObject(): GroupReceiverViewObject {
        return GroupReceiverViewObject(
            id.toString(),
            avatar,
            surname,
            name,
        )
    }
}
