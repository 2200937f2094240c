/*
 * Runs the favorites screen. On first bind it subscribes to favorite information, caches the
 * products and cart quantities, and turns each result into screen state. Clicks become navigation
 * effects or calls to the favorite and cart use cases. The two cached fields are shared state:
 * first-bind results overwrite them, the favorite toggle filters products out of them, and the
 * error handlers rebuild cards from them. Each use-case flow is wrapped by
 * handleUnauthorizedError, which supplies a restart effect, and by indicateLoading, which adds
 * loading and error handling.
 */
package ru.garrorel.cc3.presentation.favorite

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import org.koin.android.annotation.KoinViewModel
import ru.garrorel.cc3.domain.base.entities.catalog.QuantityAction
import ru.garrorel.cc3.domain.base.extensions.flatMapThrough
import ru.garrorel.cc3.domain.base.entities.catalog.CartButtonState
import ru.garrorel.cc3.domain.base.entities.common.GroupReceiver
import ru.garrorel.cc3.domain.base.entities.common.Product
import ru.garrorel.cc3.domain.base.usecases.ChangeProductFavoriteUseCase
import ru.garrorel.cc3.domain.base.usecases.ChangeQuantityProductInCartUseCase
import ru.garrorel.cc3.domain.base.usecases.analytics.LogAnalyticsEventUseCase
import ru.garrorel.cc3.domain.favorite.GetFavoriteInformationUseCase
import ru.garrorel.cc3.presentation.base.arch.MviViewModel
import ru.garrorel.cc3.presentation.base.composables.compound.GroupReceiverViewObject
import ru.garrorel.cc3.presentation.base.composables.compound.items.product.ProductViewObject
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.FavoriteState
import ru.garrorel.cc3.presentation.base.extensions.combine
import ru.garrorel.cc3.presentation.base.extensions.data
import ru.garrorel.cc3.presentation.base.extensions.formatAmount
import ru.garrorel.cc3.presentation.base.extensions.handleUnauthorizedError
import ru.garrorel.cc3.presentation.base.extensions.indicateLoading
import ru.garrorel.cc3.presentation.base.extensions.isForbidden
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R

/**
 * The constructor parameters are not stored as properties. They are only captured by the lambdas
 * passed to setup.
 */
@KoinViewModel
class FavoriteViewModel constructor(
    getFavoriteInformationUseCase: GetFavoriteInformationUseCase,
    changeProductFavoriteUseCase: ChangeProductFavoriteUseCase,
    changeQuantityProductInCartUseCase: ChangeQuantityProductInCartUseCase,
    logAnalyticsEventUseCase: LogAnalyticsEventUseCase,
) : MviViewModel<Intent, Effect, State>() {

    /**
     * Holds the products of the last Authorized result, minus any product unfavorited since then.
     * It is read by the favorite toggle, by the error handlers and by the analytics lookup.
     */
    internal var _products: List<Product> = emptyList()
    /**
     * Maps a product id to its cart quantity. A missing id is read as quantity zero.
     */
    internal var _cartQuantities: Map<Long, Int> = emptyMap()

    init {
        setup {
            initialState = State()
            firstBindReplicableIntent<Intent.FirstBindIntent> {
                // flatMapConcat collects the next FirstBindIntent, for example a retry from the
                // error cover, only after the previous inner flow completes.
                flatMapConcat {
                    getFavoriteInformationUseCase()
                        .onEach { result ->
                            if (result is GetFavoriteInformationUseCase.Result.Authorized) {
                                // The cache is written in onEach, before map builds state, so
                                // later handlers rebuild cards from the same data that was just
                                // shown.
                                _products = result.products
                                _cartQuantities = result.cartQuantities
                            }
                        }
                        .map { result ->
                            when (result) {
                                is GetFavoriteInformationUseCase.Result.Authorized -> {
                                    // If cartQuantities is {7 to 2}, product 7 gets Counter(2) and
                                    // every other product gets AddButton.
                                    val productObjects = result.products.map { it.toObject(result.cartQuantities) }
                                    // The size is passed twice: once to choose the plural form and
                                    // once as the format argument.
                                    val countTitle = UiText.Plurals(R.plurals.favorite_products_count, productObjects.size, productObjects.size)
                                    val groupReceiver = result.groupReceiver?.toObject()
                                    // The trailing null clears the cover, as the Unauthorized
                                    // branch does by name.
                                    state { copy(countTitle, productObjects, groupReceiver, State.ContentState.Authorized, null) }
                                }
                                GetFavoriteInformationUseCase.Result.Unauthorized ->
                                    state { copy(contentState = State.ContentState.Unauthorized, coverState = null) }
                                else ->
                                    state { copy(coverState = State.CoverState.LoadingPlaceholders) }
                            }
                        }
                        .handleUnauthorizedError { effect { Effect.RestartAppEffect } }
                        .indicateLoading {
                            // A failed load shows an error cover whose retry sends FirstBindIntent.
                            error { error -> state { copy(coverState = State.CoverState.Error(error.data, Intent.FirstBindIntent)) } }
                        }
                }
            }
            // Each of these intents maps one-to-one to an effect and does not change state.
            intent<Intent.ClickButtonSignInIntent> { map { effect { Effect.NavigateToLoginEffect } } }
            intent<Intent.ClickButtonSignUpIntent> { map { effect { Effect.NavigateToRegistrationEffect } } }
            intent<Intent.ClickButtonGoToCatalogIntent> { map { effect { Effect.NavigateToCatalogEffect } } }
            intent<Intent.ClickAppBarSearchIntent> { map { effect { Effect.NavigateToSearchEffect } } }
            intent<Intent.ClickButtonChangeReceiverIntent> { map { effect { Effect.NavigateToGroupReceiversEffect } } }
            intent<Intent.ClickItemProductIntent> { map { intent -> effect { Effect.NavigateToProductDetailsEffect(intent.productId) } } }
            intent<Intent.ClickButtonProductFavoriteIntent> {
                flatMapConcat { intent ->
                    changeProductFavoriteUseCase(intent.productId)
                        .map { favorite ->
                            // A product that is no longer a favorite is removed from the cached
                            // list; if the use case fails, the cached list keeps the product.
                            if (!favorite.isFavorite) {
                                // If _products holds ids 1, 2, 3 and product 2 comes back as not
                                // favorite, the cache becomes 1, 3 and the title count becomes 2.
                                _products = _products.filterNot { it.id == favorite.productId }
                            }
                            // Every card is rebuilt from the cache even when the product stays a
                            // favorite. Because toObject sets isLoading to false, this also clears
                            // the loading flag.
                            state {
                                copy(
                                    countTitle = UiText.Plurals(R.plurals.favorite_products_count, _products.size, _products.size),
                                    products = _products.map { it.toObject(_cartQuantities) }
                                )
                            }
                        }
                        .handleUnauthorizedError { effect { Effect.RestartAppEffect } }
                        .indicateLoading {
                            loading {
                                state {
                                    copy(products = products.map {
                                        // Only the clicked card's favorite button shows loading,
                                        // and every other card is left as is.
                                        if (it.id == intent.productId) it.copy(favoriteState = it.favoriteState.copy(isLoading = true)) else it
                                    })
                                }
                            }
                            error { error ->
                                snapshot {
                                    // Rebuilding from the cache drops the loading flag and
                                    // restores the favorite state from before the click.
                                    state { copy(products = _products.map { it.toObject(_cartQuantities) }) }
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
                // Quantity changes run in order. The new quantities come back through the cart
                // subscription of the first-bind flow.
                flatMapConcat { intent ->
                    changeQuantityProductInCartUseCase(intent.productId, QuantityAction.INCREASE)
                        .ignoreElements()
                        // Logged only after the cart change completes; a failure skips the log.
                        .flatMapThrough {
                            // The product is looked up in the cache. If it is not there,
                            // listOfNotNull logs the event with an empty list.
                            logAnalyticsEventUseCase(
                                LogAnalyticsEventUseCase.Event.AddToCartEvent(listOfNotNull(_products.firstOrNull { it.id == intent.productId }))
                            )
                        }
                        .handleUnauthorizedError { effect { Effect.RestartAppEffect } }
                        .changeQuantityLoading(intent.productId)
                }
            }
            // This works like the increase handler but with DECREASE, and it logs a
            // RemoveFromCartEvent instead.
            intent<Intent.ClickButtonDecreaseQuantityIntent> {
                flatMapConcat { intent ->
                    changeQuantityProductInCartUseCase(intent.productId, QuantityAction.DECREASE)
                        .ignoreElements()
                        .flatMapThrough {
                            logAnalyticsEventUseCase(
                                LogAnalyticsEventUseCase.Event.RemoveFromCartEvent(listOfNotNull(_products.firstOrNull { it.id == intent.productId }))
                            )
                        }
                        .handleUnauthorizedError { effect { Effect.RestartAppEffect } }
                        .changeQuantityLoading(intent.productId)
                }
            }
        }
    }

    // Shows a loading cart button on the changed product and a toast if the change fails.
    internal fun Flow<Pair<(State) -> State, List<(State) -> Effect>>>.changeQuantityLoading(
        productId: Long,
    ): Flow<Pair<(State) -> State, List<(State) -> Effect>>> =
        indicateLoading {
            loading {
                state {
                    copy(products = products.map {
                        // Only the matching card's cart button switches to its loading form.
                        if (it.id == productId) it.copy(cartButtonState = it.cartButtonState.loading()) else it
                    })
                }
            }
            error {
                snapshot {
                    state {
                        // The failed card gets its cart button back from the last known quantities.
                        val quantity = _cartQuantities[productId] ?: 0
                        copy(products = products.map {
                            if (it.id == productId) {
                                it.copy(cartButtonState = if (quantity == 0) CartButtonState.AddButton() else CartButtonState.Counter(quantity))
                            } else it
                        })
                    }
                    effect { Effect.ShowToastEffect(UiText(R.string.app_error_common)) }
                }
            }
        }

    /**
     * Builds a card from a product and a quantity map. The favorite button starts not loading, and
     * a product missing from the map gets AddButton.
     */
    internal fun Product.toObject(quantities: Map<Long, Int>): ProductViewObject {
        val quantity = quantities[id] ?: 0
        val cartButtonState = if (quantity == 0) CartButtonState.AddButton() else CartButtonState.Counter(quantity)
        return ProductViewObject(
            id,
            previewPicture,
            UiText(name),
            UiText(previewText),
            clubPrice.combine(),
            UiText.orEmpty(originalPrice?.combine()),
            UiText.EMPTY,
            UiText(bonusPoints.formatAmount(false)),
            FavoriteState(isFavorite, false),
            isAvailable,
            emptyList(),
            cartButtonState,
        )
    }

    /**
     * The numeric id is turned into a string for the view object.
     */
    internal fun GroupReceiver.toObject(): GroupReceiverViewObject =
        GroupReceiverViewObject(id.toString(), avatar, surname, name)

}
