package ru.garrorel.cc3.presentation.catalog.product_list

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import org.koin.android.annotation.KoinViewModel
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
import ru.garrorel.cc3.presentation.base.extensions.formatAmount
import ru.garrorel.cc3.presentation.base.extensions.indicateLoading
import ru.garrorel.cc3.presentation.base.extensions.toColor
import ru.garrorel.cc3.presentation.base.extensions.toCurrencySymbol
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R

@KoinViewModel
class ProductListViewModel(
    handle: SavedStateHandle,
    getProductListInformationUseCase: GetProductListInformationUseCase,
    changeProductFavoriteUseCase: ChangeProductFavoriteUseCase,
    changeProductQuantityInCartUseCase: ChangeQuantityProductInCartUseCase,
    logAnalyticsEventUseCase: LogAnalyticsEventUseCase,
) : MviViewModel<Intent, Effect, State>() {

    companion object {
        const val ARGUMENT_CODE = "code"
        const val ARGUMENT_TYPE = "type"
    }

    private var _isAuthorized = false
    /**
     * Throws if either navigation argument is missing, and valueOf throws if the type string is
     * not the exact name of a ProductListType constant.
     */
    private val _type = requireNotNull(handle.get<String>(ARGUMENT_TYPE)).let(ProductListType::valueOf)
    private val _code = requireNotNull(handle.get<String>(ARGUMENT_CODE))
    private var _products: List<Product> = emptyList()
    private var _cartQuantities: Map<Long, Int> = emptyMap()

    init {
        setup {
            setInitialState(State())
            // Loads once on start and again on every reload intent
            firstBindReplicableIntent<Intent.Load> {
                // flatMapConcat queues reload intents, so a new load starts only after the
                // previous flow completes.
                flatMapConcat {
                    getProductListInformationUseCase(_type, _code)
                        .onEach {
                            // Caches the latest result so favorite and cart intents can rebuild
                            // the list later without reloading.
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
                                copy(
                                    hostText = UiText(title),
                                    productHeader = UiText.Plurals(
                                        R.plurals.app_product_count,
                                        products.size,
                                        products.size
                                    ),
                                    products = products.map { product ->
                                        product.toObject(isAuthorized, cartQuantities)
                                    },
                                    receiver = receiver?.toObject()
                                )
                            }
                        }
                        .indicateLoading {
                            // A failed load restarts the app instead of showing a toast.
                            error { effect { Effect.RestartAppEffect } }
                        }
                }
            }
            intent<Intent.GoBackIntent> {
                map { effect { Effect.GoBackEffect } }
            }
            intent<Intent.GoToProductIntent> {
                map { effect { Effect.GoToProductEffect(productId = it.productId) } }
            }
            intent<Intent.GoToAuthIntent> {
                map { effect { Effect.GoToAuthEffect(it.destination) } }
            }
            intent<Intent.ToggleProductFavoriteIntent> {
                flatMapConcat { intent ->
                    val product = _products.first { it.id == intent.productId }
                    // Requests the opposite of the cached flag, and the value the use case emits
                    // back is what gets stored.
                    changeProductFavoriteUseCase(product.id, !product.isFavorite)
                        .onEach { isFavorite ->
                            _products = _products.map {
                                if (it.id == product.id) it.copy(isFavorite = isFavorite) else it
                            }
                        }
                        .map {
                            // Rebuilds from the cached products so the cached cart quantities and
                            // authorization apply again, and the favorite loading flag is cleared.
                            state {
                                copy(products = _products.map { it.toObject(_isAuthorized, _cartQuantities) })
                            }
                        }
                        .indicateLoading {
                            // Only the toggled product shows the favorite spinner, and the others
                            // are rebuilt with the flag off.
                            loading {
                                state {
                                    copy(
                                        products = _products.map {
                                            it.toObject(
                                                _isAuthorized,
                                                _cartQuantities,
                                                isFavoriteLoading = it.id == product.id
                                            )
                                        }
                                    )
                                }
                            }
                            error {
                                effect { Effect.ShowToastEffect(UiText(R.string.app_error_common)) }
                            }
                        }
                }
            }
            intent<Intent.ProductLoadError> {
                map {
                    effect { Effect.ShowToastEffect(UiText(R.string.app_error_common)) }
                }
            }
            intent<Intent.ToggleProductInCartIntent> {
                flatMapConcat { intent ->
                    changeProductQuantityInCartUseCase(intent.productId, 1)
                        .onEach {
                            // Adding to the cart always stores quantity 1, replacing any earlier
                            // value for that id.
                            _cartQuantities = _cartQuantities + (intent.productId to 1)
                            // Analytics is logged only for products present in the cached list,
                            // once per emission of the use case.
                            _products.find { it.id == intent.productId }
                                ?.let { logAnalyticsEventUseCase.logAddToCart(it) }
                        }
                        .map {
                            state {
                                copy(products = _products.map { it.toObject(_isAuthorized, _cartQuantities) })
                            }
                        }
                        .changeQuantityLoading(intent.productId)
                }
            }
            intent<Intent.ChangeProductQuantityIntent> {
                flatMapConcat { intent ->
                    changeProductQuantityInCartUseCase(intent.productId, intent.quantity)
                        .onEach {
                            // The requested quantity is stored as given, so 0 turns the item back
                            // into an add button on the next rebuild.
                            _cartQuantities = _cartQuantities + (intent.productId to intent.quantity)
                            _products.find { it.id == intent.productId }
                                ?.let { logAnalyticsEventUseCase.logChangeCartQuantity(it, intent.quantity) }
                        }
                        .map {
                            state {
                                copy(products = _products.map { it.toObject(_isAuthorized, _cartQuantities) })
                            }
                        }
                        .changeQuantityLoading(intent.productId)
                }
            }
        }
    }

    /**
     * Shared loading and error handling for cart changes. While loading it edits the current view
     * objects instead of rebuilding them, so only the target product's cart button switches to
     * loading.
     */
    private fun Flow<Pair<State.() -> State, List<State.() -> Effect>>>.changeQuantityLoading(
        productId: Long,
    ): Flow<Pair<State.() -> State, List<State.() -> Effect>>> {
        return indicateLoading {
            loading {
                state {
                    copy(
                        products = products.map {
                            if (it.id == productId) {
                                it.copy(cartButtonState = it.cartButtonState.loading())
                            } else {
                                it
                            }
                        }
                    )
                }
            }

            error {
                effect { Effect.ShowToastEffect(UiText(R.string.app_error_common)) }
            }
        }
    }

    private fun Product.toObject(
        isAuthorized: Boolean,
        quantities: Map<Long, Int>,
        isFavoriteLoading: Boolean = false,
    ): ProductViewObject {
        // An id absent from the map counts as 0. With quantities {5 to 2}, product 5 gets
        // Counter(2) and every other product gets AddButton.
        val quantity = quantities[id] ?: 0
        val cartButtonState = if (quantity == 0) {
            CartButtonState.AddButton()
        } else {
            CartButtonState.Counter(quantity)
        }
        val badges = this.badges.map {
            BadgeViewObject(it.text, it.textColor.toColor(), it.backgroundColor.toColor())
        }
        val clubPrice = this.clubPrice.combine()
        // Unauthorized users additionally see the regular retail price
        val retailPrice = if (isAuthorized) {
            // Authorized users see no retail price line.
            UiText.EMPTY
        } else {
            UiText(
                R.string.catalog_product_list_without_auth,
                this.retailPrice.amount.formatAmount(true),
                this.retailPrice.currency.toCurrencySymbol()
            )
        }
        // A null original price becomes empty text.
        val originalPrice = UiText.orEmpty(this.originalPrice?.combine())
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

    private fun GroupReceiver.toObject(): GroupReceiverViewObject {
        // The receiver id is passed on as a string.
        return GroupReceiverViewObject(id.toString(), avatar, surname, name)
    }

}
