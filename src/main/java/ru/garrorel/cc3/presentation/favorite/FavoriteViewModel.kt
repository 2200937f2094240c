package ru.garrorel.cc3.presentation.favorite

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import org.koin.android.annotation.KoinViewModel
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
import ru.garrorel.cc3.presentation.base.extensions.formatAmount
import ru.garrorel.cc3.presentation.base.extensions.indicateLoading
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R

@KoinViewModel
internal class FavoriteViewModel constructor(
    getFavoriteInformationUseCase: GetFavoriteInformationUseCase,
    changeProductFavoriteUseCase: ChangeProductFavoriteUseCase,
    changeQuantityProductInCartUseCase: ChangeQuantityProductInCartUseCase,
    logAnalyticsEventUseCase: LogAnalyticsEventUseCase,
) : MviViewModel<Intent, Effect, State>() {

    private var _products: List<Product> = emptyList()
    private var _cartQuantities: Map<Long, Int> = emptyMap()

    init {
        setup {
            setInitialState(State())
            firstBindReplicableIntent<Intent.Refresh> {
                getFavoriteInformationUseCase()
                    .onEach { result ->
                        if (result is GetFavoriteInformationUseCase.Result.Authorized) {
                            // Only an Authorized result replaces the cached products and cart
                            // quantities, so Unauthorized or loading results leave the last list
                            // in place for later intents to rebuild from.
                            _products = result.products
                            _cartQuantities = result.cartQuantities
                        }
                    }
                    .map { result ->
                        when (result) {
                            is GetFavoriteInformationUseCase.Result.Authorized -> {
                                val productObjects = result.products.map { it.toObject(result.cartQuantities) }
                                val countTitle = UiText.Plurals(R.plurals.favorite_products_count, productObjects.size)
                                val groupReceiver = result.groupReceiver.toObject()
                                // Positional copy in State's field order: count title, products,
                                // group receiver, content state, then a null cover that clears the
                                // loading placeholders.
                                state { copy(countTitle, productObjects, groupReceiver, State.ContentState.Authorized, null) }
                            }
                            GetFavoriteInformationUseCase.Result.Unauthorized ->
                                state { copy(contentState = State.ContentState.Unauthorized, coverState = null) }
                            else ->
                                state { copy(coverState = State.CoverState.LoadingPlaceholders) }
                        }
                    }
            }
            intent<Intent.EnterAuthClick> { map { effect { Effect.RestartAppEffect } } }
            intent<Intent.EnterAuthorizedClick> { map { effect { Effect.RestartAppEffect } } }
            intent<Intent.ChangeFavoriteClick> {
                // flatMapConcat runs clicks one after another, so each removal starts from the
                // list left by the previous one.
                flatMapConcat { intent ->
                    flow {
                        // Always passes false, so a click here can only remove a product from
                        // favorites.
                        changeProductFavoriteUseCase(intent.productId, false)
                        // Runs only after the use case returns; if it throws, the cached list
                        // keeps the product.
                        _products = _products.filterNot { it.id == intent.productId }
                        emit(state { copy(products = _products.map { it.toObject(_cartQuantities) }) })
                    }
                }
            }
            intent<Intent.ChangeQuantityProductInCart> {
                // Quantity changes run in order, so the last one for a product wins in the cached
                // map.
                flatMapConcat { intent ->
                    flow {
                        changeQuantityProductInCartUseCase(intent.productId, intent.quantity)
                        // Logged only after the cart change returns; a failure skips both the log
                        // and the local update.
                        logAnalyticsEventUseCase(intent.analyticsEvent)
                        // Adding the pair replaces any earlier quantity for this product, e.g. {5
                        // to 1} + (5 to 3) gives {5 to 3}.
                        _cartQuantities = _cartQuantities + (intent.productId to intent.quantity)
                        emit(state { copy(products = _products.map { it.toObject(_cartQuantities) }) })
                    }.changeQuantityLoading(intent.productId)
                }
            }
            intent<Intent.ChangeQuantityProductInCartWithLog> {
                flatMapConcat { intent ->
                    flow {
                        changeQuantityProductInCartUseCase(intent.productId, intent.quantity)
                        logAnalyticsEventUseCase(intent.analyticsEvent)
                        _cartQuantities = _cartQuantities + (intent.productId to intent.quantity)
                        emit(state { copy(products = _products.map { it.toObject(_cartQuantities) }) })
                    }.changeQuantityLoading(intent.productId)
                }
            }
            intent<Intent.ProductClick> { map { effect { it.toEffect() } } }
            intent<Intent.OpenSpecialProjectsClick> { map { effect { Effect.OpenSpecialProjectsEffect } } }
            intent<Intent.OpenCartClick> { map { effect { Effect.OpenCartEffect } } }
            intent<Intent.OnProductVisibilityIncreased> { map { effect { it.toEffect() } } }
        }
    }

    // Shows a loading cart button on the changed product and a toast if the change fails.
    private fun Flow<Pair<(State) -> State, List<(State) -> Effect>>>.changeQuantityLoading(
        productId: Long,
    ): Flow<Pair<(State) -> State, List<(State) -> Effect>>> =
        indicateLoading {
            loading {
                state {
                    // Only the card with the changed id shows the loading button; other cards keep
                    // their state.
                    copy(products = products.map {
                        if (it.id == productId) it.copy(cartButtonState = it.cartButtonState.loading()) else it
                    })
                }
            }
            error {
                effect { Effect.ShowToastEffect(UiText(R.string.app_error_common)) }
            }
        }

    private fun Product.toObject(quantities: Map<Long, Int>): ProductViewObject {
        // A product missing from the map counts as 0 and gets an Add button, e.g. with {5 to 2}
        // product 5 shows Counter(2) and the others show Add.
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

    private fun GroupReceiver.toObject(): GroupReceiverViewObject =
        GroupReceiverViewObject(id.toString(), avatar, surname, name)

}
