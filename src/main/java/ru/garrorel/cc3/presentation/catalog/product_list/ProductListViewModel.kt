/*
 * Drives a product list screen in an MVI style: it reads a list type and code from saved state,
 * loads the list information and turns it into screen state built from view objects. The load flow
 * caches the authorization flag, the products and the cart quantities in mutable fields. The
 * favorite and quantity handlers reuse those fields to rebuild items without reloading. Navigation
 * intents map directly to effects. Every data flow turns an unauthorized error into an app restart
 * and shows per-item or full-screen loading while it runs.
 */
package ru.garrorel.cc3.presentation.catalog.product_list

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import org.koin.android.annotation.KoinViewModel
import ru.garrorel.cc3.domain.base.entities.catalog.QuantityAction
import ru.garrorel.cc3.domain.base.extensions.flatMapThrough
import ru.garrorel.cc3.domain.base.entities.catalog.CartButtonState
import ru.garrorel.cc3.domain.base.entities.catalog.ProductListType
import ru.garrorel.cc3.domain.base.entities.common.GroupReceiver
import ru.garrorel.cc3.domain.base.entities.common.Product
import ru.garrorel.cc3.domain.base.usecases.ChangeProductFavoriteUseCase
import ru.garrorel.cc3.domain.base.usecases.ChangeQuantityProductInCartUseCase
import ru.garrorel.cc3.domain.base.usecases.analytics.LogAnalyticsEventUseCase
import ru.garrorel.cc3.domain.catalog.product_list.GetProductListInformationUseCase
import ru.garrorel.cc3.presentation.base.arch.MviViewModel
import ru.garrorel.cc3.presentation.base.composables.compound.BadgeViewObject
import ru.garrorel.cc3.presentation.base.composables.compound.GroupReceiverViewObject
import ru.garrorel.cc3.presentation.base.composables.compound.items.product.ProductViewObject
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.FavoriteState
import ru.garrorel.cc3.presentation.base.extensions.combine
import ru.garrorel.cc3.presentation.base.extensions.data
import ru.garrorel.cc3.presentation.base.extensions.formatAmount
import ru.garrorel.cc3.presentation.base.extensions.handleUnauthorizedError
import ru.garrorel.cc3.presentation.base.extensions.indicateLoading
import ru.garrorel.cc3.presentation.base.extensions.isForbidden
import ru.garrorel.cc3.presentation.base.extensions.toColor
import ru.garrorel.cc3.presentation.base.extensions.toCurrencySymbol
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R

/**
 * Koin supplies the saved state handle and the use cases. All behaviour is declared in the setup
 * block of the init section.
 */
@KoinViewModel
class ProductListViewModel(
    handle: SavedStateHandle,
    getProductListInformationUseCase: GetProductListInformationUseCase,
    changeProductFavoriteUseCase: ChangeProductFavoriteUseCase,
    changeProductQuantityInCartUseCase: ChangeQuantityProductInCartUseCase,
    logAnalyticsEventUseCase: LogAnalyticsEventUseCase,
) : MviViewModel<Intent, Effect, State>() {

    /**
     * Keys of the navigation arguments read from the saved state handle.
     */
    companion object {
        const val ARGUMENT_CODE = "code"
        const val ARGUMENT_TYPE = "type"
    }

    internal var _isAuthorized = false
    /**
     * Creation fails if the type argument is missing or is not the name of a ProductListType
     * constant.
     */
    internal val _type = requireNotNull(handle.get<String>(ARGUMENT_TYPE)).let(ProductListType::valueOf)
    internal val _code = requireNotNull(handle.get<String>(ARGUMENT_CODE))
    /**
     * Last product list received from the load flow. The favorite handler replaces entries here,
     * and it is the source for rebuilding item view objects.
     */
    internal var _products: List<Product> = emptyList()
    /**
     * Product id to cart quantity. An id with no entry counts as zero, which shows an add button.
     */
    internal var _cartQuantities: Map<Long, Int> = emptyMap()

    init {
        setup {
            initialState = State()
            // Loads once on start and again on every FirstBindIntent (the error cover's retry)
            firstBindReplicableIntent<Intent.FirstBindIntent> {
                // Loads run one after another. A new FirstBindIntent starts its load only after
                // the previous inner flow has completed.
                flatMapConcat {
                    getProductListInformationUseCase(_type, _code)
                        .onEach {
                            // The fields are written before the state is mapped, so the handlers
                            // below see the data behind the current screen.
                            _isAuthorized = it.isAuthorized
                            _products = it.products
                            _cartQuantities = it.cartQuantities
                        }
                        .map { result ->
                            val title = result.title
                            val products = result.products
                            val receiver = result.receiver
                            val isAuthorized = result.isAuthorized
                            val cartQuantities = result.cartQuantities
                            state {
                                // The plural resource gets the product count twice: once to pick
                                // the plural form and once as the format argument. For example, 3
                                // products selects the form for 3 and shows 3.
                                copy(
                                    categoryName = UiText(title),
                                    productsCount = UiText.Plurals(
                                        R.plurals.app_product_count,
                                        products.size,
                                        products.size
                                    ),
                                    products = products.map { product ->
                                        product.toObject(isAuthorized, cartQuantities)
                                    },
                                    groupReceiver = receiver?.toObject()
                                )
                            }
                        }
                        .handleUnauthorizedError { effect { Effect.RestartAppEffect } }
                        .indicateLoading {
                            // While loading, the whole screen is covered by placeholders. When
                            // loading ends, the cover is cleared to null.
                            toggle { isLoading -> state { copy(coverState = if (isLoading) State.CoverState.LoadingPlaceholders else null) } }
                            // A failed load shows the error cover, whose retry repeats the load.
                            error { error -> state { copy(coverState = State.CoverState.Error(error.data, Intent.FirstBindIntent)) } }
                        }
                }
            }
            // The navigation intents need no data, so each one maps straight to a single effect.
            intent<Intent.ClickBackAppBarIntent> {
                map { effect { Effect.NavigateBackEffect } }
            }
            intent<Intent.ClickBlockSearchIntent> {
                map { effect { Effect.NavigateToSearchEffect } }
            }
            intent<Intent.ClickButtonChangeReceiverIntent> {
                map { effect { Effect.NavigateToGroupReceiversEffect } }
            }
            intent<Intent.ClickItemProductIntent> {
                map { effect { Effect.NavigateToProductDetailsEffect(productId = it.productId) } }
            }
            intent<Intent.ClickButtonProductFavoriteIntent> {
                // Favorite taps are handled in order. Each request finishes before the next one
                // starts.
                flatMapConcat { intent ->
                    changeProductFavoriteUseCase(intent.productId)
                        .onEach { favorite ->
                            // The value the use case emits back is what gets stored.
                            _products = _products.map {
                                // Only the product with the emitted id changes. All other cached
                                // products are kept as they are.
                                if (it.id == favorite.productId) it.copy(isFavorite = favorite.isFavorite) else it
                            }
                        }
                        .map {
                            // Every item is rebuilt from the cache with the default
                            // isFavoriteLoading of false, which also clears the spinner set during
                            // loading.
                            state {
                                copy(products = _products.map { it.toObject(_isAuthorized, _cartQuantities) })
                            }
                        }
                        .handleUnauthorizedError { effect { Effect.RestartAppEffect } }
                        .indicateLoading {
                            // During the request, only the tapped product shows a favorite
                            // spinner. All items are rebuilt from the cache.
                            loading {
                                state {
                                    copy(
                                        products = _products.map {
                                            it.toObject(
                                                _isAuthorized,
                                                _cartQuantities,
                                                isFavoriteLoading = it.id == intent.productId
                                            )
                                        }
                                    )
                                }
                            }
                            // On failure the cache was never updated, so rebuilding from it
                            // restores the previous favorite value and clears the spinner. A
                            // forbidden error gets its own message, and any other error gets the
                            // common one.
                            error { error ->
                                snapshot {
                                    state { copy(products = _products.map { it.toObject(_isAuthorized, _cartQuantities) }) }
                                    effect {
                                        Effect.ShowToastEffect(
                                            UiText(if (error.isForbidden()) R.string.app_error_forbidden else R.string.app_error_common)
                                        )
                                    }
                                }
                            }
                        }
                }
            }
            intent<Intent.ClickButtonIncreaseQuantityIntent> {
                // The new quantities come back through the cart subscription of the load flow.
                flatMapConcat { intent ->
                    changeProductQuantityInCartUseCase(intent.productId, QuantityAction.INCREASE)
                        .ignoreElements()
                        // Analytics is logged after the cart change; a product missing from the
                        // cached list gives an event with no products.
                        .flatMapThrough {
                            logAnalyticsEventUseCase(
                                LogAnalyticsEventUseCase.Event.AddToCartEvent(listOfNotNull(_products.find { it.id == intent.productId }))
                            )
                        }
                        .handleUnauthorizedError { effect { Effect.RestartAppEffect } }
                        .changeQuantityLoading(intent.productId)
                }
            }
            intent<Intent.ClickButtonDecreaseQuantityIntent> {
                // Mirrors the increase handler, with the DECREASE action and a remove-from-cart
                // analytics event.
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

    /**
     * Shared loading and error handling for the quantity buttons. Unlike the favorite handler, it
     * edits the view objects already in state, so only the item with productId changes.
     */
    internal fun Flow<Pair<(State) -> State, List<(State) -> Effect>>>.changeQuantityLoading(
        productId: Long,
    ): Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
        return indicateLoading {
            loading {
                state {
                    copy(
                        products = products.map {
                            if (it.id == productId) {
                                // Only the cart button of that item switches to its loading form.
                                // The rest of the item is copied unchanged.
                                it.copy(cartButtonState = it.cartButtonState.loading())
                            } else {
                                it
                            }
                        }
                    )
                }
            }

            error {
                snapshot {
                    state {
                        copy(
                            products = products.map {
                                if (it.id == productId) {
                                    // The button is restored from the cached quantity, which only
                                    // the load flow updates. A cached 2 gives Counter(2), and a
                                    // missing or zero entry gives an add button again.
                                    val quantity = _cartQuantities[productId] ?: 0
                                    it.copy(
                                        cartButtonState = if (quantity == 0) {
                                            CartButtonState.AddButton()
                                        } else {
                                            CartButtonState.Counter(quantity)
                                        }
                                    )
                                } else {
                                    it
                                }
                            }
                        )
                    }
                    // Quantity errors always show the common message. There is no forbidden case
                    // here, unlike the favorite handler.
                    effect { Effect.ShowToastEffect(UiText(R.string.app_error_common)) }
                }
            }
        }
    }

    /**
     * Builds a single item for the list. The add-button versus counter choice here is the same as
     * in the error branch of changeQuantityLoading.
     */
    internal fun Product.toObject(
        isAuthorized: Boolean,
        quantities: Map<Long, Int>,
        isFavoriteLoading: Boolean = false,
    ): ProductViewObject {
        // With quantities {5: 3}, product 5 gets Counter(3). Any product missing from the map gets
        // an AddButton.
        val quantity = quantities[id] ?: 0
        val cartButtonState = if (quantity == 0) {
            CartButtonState.AddButton()
        } else {
            CartButtonState.Counter(quantity)
        }
        val badges = this.badges.map {
            // Each badge's text colour and background colour are converted for display.
            BadgeViewObject(it.text, it.textColor.toColor(), it.backgroundColor.toColor())
        }
        val clubPrice = this.clubPrice.combine()
        // Unauthorized users additionally see the regular retail price
        val retailPrice = if (isAuthorized) {
            // Authorized users get empty text here, so no retail price line is shown.
            UiText.EMPTY
        } else {
            UiText(
                R.string.catalog_product_list_without_auth,
                this.retailPrice.amount.formatAmount(true),
                this.retailPrice.currency.toCurrencySymbol()
            )
        }
        // A product without an original price gets empty text.
        val originalPrice = UiText.orEmpty(this.originalPrice?.combine())
        // The arguments are positional, so their order must match the ProductViewObject
        // constructor.
        return ProductViewObject(
            id,
            previewPicture,
            UiText(name),
            UiText(previewText),
            clubPrice,
            originalPrice,
            retailPrice,
            UiText(bonusPoints.formatAmount(false)),
            FavoriteState(isFavorite, isFavoriteLoading),
            isAvailable,
            badges,
            cartButtonState
        )
    }

    internal fun GroupReceiver.toObject(): GroupReceiverViewObject {
        // The receiver id is passed as a string. The avatar and both name parts are passed through
        // unchanged.
        return GroupReceiverViewObject(id.toString(), avatar, surname, name)
    }

}
