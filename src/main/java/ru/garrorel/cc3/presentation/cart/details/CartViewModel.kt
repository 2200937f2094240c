/*
 * Drives the cart screen, which has a tab for the cart's orders and a tab for a recommended set of
 * products. Each intent becomes a state reducer, an effect, or a use-case flow whose reply is
 * cached in _cart or _recommendation and then turned into view objects by update(). Every request
 * runs through loading(), which shows a loading cover while it runs and a toast on error. An
 * unauthorized error produces a restart effect instead. Deletions take two steps: the click opens
 * a dialog that stores the confirm intent, and that confirm intent runs the use case.
 */
package ru.garrorel.cc3.presentation.cart.details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transform
import org.koin.android.annotation.KoinViewModel
import ru.garrorel.cc3.domain.base.entities.cart.Cart
import ru.garrorel.cc3.domain.base.entities.cart.Recommendation
import ru.garrorel.cc3.domain.base.usecases.ChangeProductFavoriteUseCase
import ru.garrorel.cc3.domain.base.usecases.DeleteProductFromCartUseCase
import ru.garrorel.cc3.domain.cart.AddAllRecommendedProductsUseCase
import ru.garrorel.cc3.domain.cart.AddRecommendedProductUseCase
import ru.garrorel.cc3.domain.cart.ChangeQuantityProductsInCartUseCase
import ru.garrorel.cc3.domain.cart.ChangeTransferCartProductsUseCase
import ru.garrorel.cc3.domain.cart.DeleteAllProductsFromCartByMemberUseCase
import ru.garrorel.cc3.domain.cart.DeleteAllRecommendedProductsUseCase
import ru.garrorel.cc3.domain.cart.DeleteRecommendedProductUseCase
import ru.garrorel.cc3.presentation.base.arch.MviViewModel
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.FavoriteState
import ru.garrorel.cc3.presentation.base.extensions.combine
import ru.garrorel.cc3.presentation.base.extensions.formatAmount
import ru.garrorel.cc3.presentation.base.extensions.handleUnauthorizedError
import ru.garrorel.cc3.presentation.base.extensions.indicateLoading
import ru.garrorel.cc3.presentation.base.extensions.toShareIntent
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R

/**
 * Each request intent uses flatMapConcat, so the flow for a later intent of the same kind starts
 * only after the earlier one completes, and the replies are applied in click order.
 */
@KoinViewModel
class CartViewModel(
    deleteProductFromCartUseCase: DeleteProductFromCartUseCase,
    deleteAllProductsFromCartByMemberUseCase: DeleteAllProductsFromCartByMemberUseCase,
    changeTransferCartProductsUseCase: ChangeTransferCartProductsUseCase,
    changeProductFavoriteUseCase: ChangeProductFavoriteUseCase,
    changeQuantityProductsInCartUseCase: ChangeQuantityProductsInCartUseCase,
    addRecommendedProductUseCase: AddRecommendedProductUseCase,
    addAllRecommendedProductsUseCase: AddAllRecommendedProductsUseCase,
    deleteRecommendedProductUseCase: DeleteRecommendedProductUseCase,
    deleteAllRecommendedProductsUseCase: DeleteAllRecommendedProductsUseCase,
) : MviViewModel<Intent, Effect, State>() {

    /**
     * Cached from the last use-case reply, so update() can rebuild orders for either tab without a
     * new request. Outside code reads them through cart and recommendation.
     */
    internal var _cart: Cart? = null
    val cart: Cart?
        get() = _cart

    internal var _recommendation: Recommendation? = null
    val recommendation: Recommendation? get() = _recommendation

    /**
     * Stays 0 until a profile id is known, and is compared against member ids to find the user's
     * own order.
     */
    private var _profileId: Long = 0

    init {
        setup {
            initialState = State()
            // On first bind no request is made: the current tab is rebuilt from the caches. Before
            // any reply, _cart is null, so the cart tab shows no orders and a null summary.
            firstBindReplicableIntent<Intent.FirstBindIntent> { map { state { update(this, selectedTab) } } }
            // Switching tabs also reuses the cached cart and recommendation, so the tab change
            // needs no round trip.
            intent<Intent.ClickTabIntent> { map { intent -> state { update(this, State.Tab.fromIndex(intent.index)) } } }
            intent<Intent.ClickButtonEmptyToCatalogIntent> { map { effect { Effect.NavigateToCatalogEffect } } }
            intent<Intent.ClickButtonOrderCheckoutIntent> { map { effect { Effect.NavigateToOrderCheckoutEffect } } }
            // The share text is the cart's share link; nothing is shared before a cart is known.
            intent<Intent.ClickActionShareIntent> {
                // transform is used instead of map because it may emit nothing, which map cannot
                // do. If the cart is null or has no share link, the intent is dropped without an
                // effect.
                transform { _cart?.shareLink?.let { link -> emit(effect { Effect.StartActivityEffect(link.toShareIntent()) }) } }
            }
            intent<Intent.ChangeCheckedProductTransferIntent> {
                // onEach stores the reply before map runs update(), so the rebuilt orders already
                // show the new transfer flag. Swapping the two steps would render the previous
                // cart.
                flatMapConcat { intent ->
                    loading(
                        changeTransferCartProductsUseCase(intent.memberId, listOf(intent.productId), intent.isChecked)
                            .onEach { _cart = it }
                            .map { state { update(this, selectedTab) } }
                            .handleUnauthorizedError { effect { Effect.RestartAppEffect } }
                    )
                }
            }
            intent<Intent.ChangeCheckedOrderTransferIntent> {
                // Every product of the member's order is switched together.
                flatMapConcat { intent ->
                    val productIds = currentState.orders.find { it.header.id == intent.memberId }?.items?.map { it.id }.orEmpty()
                    loading(
                        changeTransferCartProductsUseCase(intent.memberId, productIds, intent.isChecked)
                            .onEach { _cart = it }
                            .map { state { update(this, selectedTab) } }
                            .handleUnauthorizedError { effect { Effect.RestartAppEffect } }
                    )
                }
            }
            intent<Intent.ClickButtonChangeFavoriteProductIntent> {
                flatMapConcat { intent ->
                    loading(
                        changeProductFavoriteUseCase(intent.productId)
                            .map { favorite ->
                                // Only the matching item's favoriteState is patched. _cart still
                                // holds the old isFavorite, so any update() before the next reply
                                // rebuilds items from that cached value.
                                state {
                                    // changeItem matches by product id only, so the flag is
                                    // patched in every order that contains that product.
                                    changeItem(
                                        state = this,
                                        clickedItemId = intent.productId,
                                        transform = { copy(favoriteState = FavoriteState(favorite.isFavorite, false)) },
                                    )
                                }
                            }
                            .handleUnauthorizedError { effect { Effect.RestartAppEffect } }
                    )
                }
            }
            // The reply is not stored here. The state is rebuilt with the current tab from
            // whatever _cart already holds.
            intent<Intent.ClickButtonChangeQuantityIntent> {
                flatMapConcat { intent ->
                    loading(
                        changeQuantityProductsInCartUseCase(intent.productId, intent.memberId, intent.isIncrement)
                            .map { state { update(this, selectedTab) } }
                            .handleUnauthorizedError { effect { Effect.RestartAppEffect } }
                    )
                }
            }
            intent<Intent.ClickButtonAddRecommendedProductIntent> {
                // The reply is destructured into a cart and a recommendation, and both caches are
                // replaced before update() reads them.
                flatMapConcat { intent ->
                    loading(
                        addRecommendedProductUseCase(intent.productId)
                            .onEach { (cart, recommendation) ->
                                _cart = cart
                                _recommendation = recommendation
                            }
                            .map { state { update(this, selectedTab) } }
                            .handleUnauthorizedError { effect { Effect.RestartAppEffect } }
                    )
                }
            }
            intent<Intent.ClickButtonAddAllRecommendedProductsIntent> {
                // The intent carries no data, so it is ignored and the use case is called without
                // arguments.
                flatMapConcat {
                    loading(
                        addAllRecommendedProductsUseCase()
                            .onEach { (cart, recommendation) ->
                                _cart = cart
                                _recommendation = recommendation
                            }
                            // Switches to the user's own tab once the recommendation is taken over.
                            .map { state { update(this, State.Tab.USER_OWNED) } }
                            .handleUnauthorizedError { effect { Effect.RestartAppEffect } }
                    )
                }
            }
            // The delete buttons only open the confirmation dialog; the dialog's confirm intent
            // runs the deletion.
            intent<Intent.ClickButtonDeleteCartProductIntent> {
                // The dialog keeps a ready-made confirm intent with the member and product ids.
                // Confirming therefore acts on the ids from the original click, even if the state
                // changes in between.
                map { intent ->
                    state {
                        copy(
                            deleteDialogState = State.DialogState(
                                isVisible = true,
                                title = UiText(R.string.cart_dialog_delete_title),
                                message = UiText(R.string.cart_dialog_delete_message_cart_product),
                                confirmIntent = Intent.ConfirmDialogDeleteCartProductIntent(intent.memberId, intent.productId),
                            )
                        )
                    }
                }
            }
            // Same pattern as the single-product dialog, but the confirm intent carries only the
            // member id, so all of that member's products are removed.
            intent<Intent.ClickButtonDeleteCartProductByMemberIntent> {
                map { intent ->
                    state {
                        copy(
                            deleteDialogState = State.DialogState(
                                isVisible = true,
                                title = UiText(R.string.cart_dialog_delete_title),
                                message = UiText(R.string.cart_dialog_delete_message_cart_product_by_member),
                                confirmIntent = Intent.ConfirmDialogDeleteCartProductByMemberIntent(intent.memberId),
                            )
                        )
                    }
                }
            }
            // The recommendation dialogs pass prepared reducers to state(...) instead of building
            // DialogState inline.
            intent<Intent.ClickButtonDeleteRecommendedProductIntent> { map { intent -> state(ShowDeleteRecommendedProductDialog(intent)) } }
            intent<Intent.ClickButtonDeleteAllRecommendedProductsIntent> { map { state(ShowDeleteAllRecommendedDialog) } }
            intent<Intent.OnDismissDeleteDialogIntent> {
                // A default DialogState replaces the open one, which hides the dialog and drops
                // its stored confirm intent.
                map { state { copy(deleteDialogState = State.DialogState()) } }
            }
            intent<Intent.ConfirmDialogDeleteCartProductIntent> {
                flatMapConcat { intent ->
                    loading(
                        deleteProductFromCartUseCase(intent.productId, intent.memberId)
                            .map {
                                // snapshot emits the rebuilt state and the success toast together
                                // from one reply, so the toast appears only after a successful
                                // deletion.
                                snapshot {
                                    // update() also resets deleteDialogState, which closes the
                                    // confirmation dialog once the deletion succeeds.
                                    state { update(this, selectedTab) }
                                    effect { Effect.ShowToastEffect(UiText(R.string.cart_success_product_removed_message)) }
                                }
                            }
                            .handleUnauthorizedError { effect { Effect.RestartAppEffect } }
                    )
                }
            }
            intent<Intent.ConfirmDialogDeleteCartProductByMemberIntent> {
                // The cart returned after removing the member's products replaces the cache, so
                // that member's order is rebuilt from the new cart.
                flatMapConcat { intent ->
                    loading(
                        deleteAllProductsFromCartByMemberUseCase(intent.memberId)
                            .onEach { _cart = it }
                            .map { state { update(this, selectedTab) } }
                            .handleUnauthorizedError { effect { Effect.RestartAppEffect } }
                    )
                }
            }
            intent<Intent.ConfirmDialogDeleteRecommendedProductIntent> {
                // Deleting one recommended product returns both a new cart and a new
                // recommendation, and both caches are refreshed before the rebuild and the toast.
                flatMapConcat { intent ->
                    loading(
                        deleteRecommendedProductUseCase(intent.productId)
                            .onEach { (cart, recommendation) ->
                                _cart = cart
                                _recommendation = recommendation
                            }
                            .map {
                                snapshot {
                                    state { update(this, selectedTab) }
                                    effect { Effect.ShowToastEffect(UiText(R.string.cart_success_product_removed_message)) }
                                }
                            }
                            .handleUnauthorizedError { effect { Effect.RestartAppEffect } }
                    )
                }
            }
            intent<Intent.ConfirmDialogDeleteAllRecommendedProductsIntent> {
                // The use case takes no arguments; afterwards the user's own tab is shown.
                flatMapConcat {
                    loading(
                        deleteAllRecommendedProductsUseCase()
                            .onEach { (cart, recommendation) ->
                                _cart = cart
                                _recommendation = recommendation
                            }
                            .map { state { update(this, State.Tab.USER_OWNED) } }
                            .handleUnauthorizedError { effect { Effect.RestartAppEffect } }
                    )
                }
            }
        }
    }

    /**
     * Wraps a reply flow of reducer and effect-list pairs with indicateLoading. Every use-case
     * chain in setup goes through here, so all of them share the same cover and error toast.
     */
    internal fun loading(
        flow: Flow<Pair<(State) -> State, List<(State) -> Effect>>>
    ): Flow<Pair<(State) -> State, List<(State) -> Effect>>> = flow.indicateLoading {
        // toggle receives true when the wrapped flow starts and false when it ends. The cover is
        // set to Loading and then cleared back to null.
        toggle { isLoading ->
            state { copy(coverState = if (isLoading) {
                State.CoverState.Loading
            } else {
                null
            }) }
        }
        error {
            // On error, the toast and the cover reset are emitted as one snapshot, so the cover is
            // removed even though toggle may not run its closing step.
            snapshot {
                effect { Effect.ShowToastEffect(UiText(R.string.cart_error_change_cart)) }
                state { copy(coverState = null) }
            }
        }
    }

    /**
     * Returns a copy in which only the items whose id equals clickedItemId are passed through
     * transform. Every order is scanned, and orders with no match keep their items unchanged.
     */
    internal fun changeItem(
        state: State,
        clickedItemId: Long,
        transform: State.ItemViewObject.() -> State.ItemViewObject
    ): State {
        return state.copy(
            orders = state.orders.map { order ->
                order.copy(
                    items = order.items.map { item ->
                        if (item.id == clickedItemId) {
                            item.transform()
                        } else {
                            item
                        }
                    }
                )
            }
        )
    }

    /**
     * Both branches reset the delete dialog, so every rebuild also closes any open confirmation
     * dialog.
     */
    internal fun update(state: State, selectedTab: State.Tab?): State {
        // For the recommended tab, listOfNotNull gives zero or one order depending on whether a
        // recommendation is cached, and the summary is hidden. Any other value, including null,
        // shows the cart.
        return if (selectedTab == State.Tab.RECOMMENDED) {
            state.copy(
                selectedTab = selectedTab,
                orders = listOfNotNull(_recommendation).map { it.toObject() },
                summary = null,
                deleteDialogState = State.DialogState()
            )
        } else {
            state.copy(
                selectedTab = selectedTab,
                // The user's own order goes first
                orders = _cart?.orders
                    .orEmpty()
                    .sortedBy { it.member.id != _profileId }
                    .map { it.toObject() },
                summary = _cart?.summary?.toObject(),
                deleteDialogState = State.DialogState(),
            )
        }
    }

    /**
     * Maps one member's order to a view object. A local function maps its items, so the item
     * mapping cannot be reached from outside this conversion.
     */
    private fun Cart.Order.toObject(): State.OrderViewObject {
        fun Cart.Item.toObject(): State.ItemViewObject {
            // Items have no badges here. A missing old price becomes UiText.EMPTY, and bonus
            // points are widened to Double so formatAmount can render them.
            return State.ItemViewObject(
                id = id,
                image = picture,
                name = name,
                price = price.combine(),
                oldPrice = oldPrice?.combine() ?: UiText.EMPTY,
                bonus = bonusPoints.toDouble().formatAmount(false),
                quantity = quantity,
                badges = listOf(),
                favoriteState = FavoriteState(
                    isChecked = isFavorite,
                    isLoading = false,
                ),
                isTransfer = isTransfer
            )
        }

        // The user's own order gets a fixed localized title without an avatar. Every other order
        // is titled with the member's surname and name and shows the member's avatar.
        val isUserOwnedOrder = member.id == _profileId
        val userName = UiText.join(member.surname, member.name)
        val header = if (isUserOwnedOrder) {
            State.HeaderViewObject.UserHeaderViewObject(
                id = member.id,
                title = UiText(R.string.cart_user_owned_order)
            )
        } else {
            State.HeaderViewObject.MemberHeaderViewObject(
                id = member.id,
                title = userName,
                image = member.avatar,
            )
        }
        val items = items.map { it.toObject() }
        // The count is the sum of item quantities, not the number of items. For items with
        // quantities 2 and 3 it is 5, which is passed both as the plural selector and as the
        // format argument.
        val quantity = items.sumOf { it.quantity }
        return State.OrderViewObject(
            header = header,
            items = items,
            quantity = UiText.Plurals(R.plurals.app_product_count, quantity, quantity),
            isTransfer = items.any { it.isTransfer }.takeIf { member.canMakeTransferOrder },
        )
    }

    /**
     * Builds the single order shown on the recommended tab. Its header is always the member kind,
     * with the recommender's name, surname and avatar in a formatted title.
     */
    private fun Recommendation.toObject(): State.OrderViewObject {
        fun Recommendation.Product.toObject(): State.ItemViewObject {
            // Recommended items never carry an old price or a transfer flag. Their favorite state
            // comes from the product's own isFavorite.
            return State.ItemViewObject(
                id = id,
                image = picture,
                name = name,
                price = price.combine(),
                oldPrice = UiText.EMPTY,
                bonus = bonusPoints.toDouble().formatAmount(false),
                quantity = quantity,
                badges = listOf(),
                favoriteState = FavoriteState(isChecked = isFavorite, false),
                isTransfer = false,
            )
        }

        val header = State.HeaderViewObject.MemberHeaderViewObject(
            id = recommender.id,
            title = UiText(
                R.string.cart_recommended_header_title,
                recommender.name,
                recommender.surname,
            ),
            image = recommender.avatar,
        )
        // Recommendations show no item count and pass a null isTransfer, so no transfer control is
        // offered for them.
        return State.OrderViewObject(
            header = header,
            items = products.map { it.toObject() },
            quantity = UiText.EMPTY,
            isTransfer = null,
        )
    }

    private fun Cart.Summary.toObject(): State.SummaryViewObject {
        val totalAmountWithoutDiscount = UiText.EMPTY
        // The discount amount is formatted with formatAmount(true) and paired with its currency
        // through a format string resource.
        val discount = UiText(
            R.string.app_format_discount,
            discount.amount.formatAmount(true),
            discount.currency,
        )
        // Bonus and transfer points are integers widened to Double and formatted with
        // formatAmount(false), the same way the item bonus is rendered.
        val bonusPoints = UiText(bonusPoints.toDouble().formatAmount(false))
        val transferBonusPoints = UiText(transferBonusPoints.toDouble().formatAmount(false))
        // The weight is converted to Double, formatted, and placed into the weight format string.
        val weight = UiText(R.string.cart_summary_weight_value, weight.toDouble().formatAmount(false))
        // The total pairs the amount formatted with formatAmount(true) with its currency through
        // the word-joining format resource.
        val totalAmount = UiText(
            R.string.app_format_join_words,
            totalAmount.amount.formatAmount(true),
            totalAmount.currency,
        )
        return State.SummaryViewObject(
            quantity = quantity,
            amount = totalAmountWithoutDiscount,
            discount = discount,
            bonusPoints = bonusPoints,
            transferBonusPoints = transferBonusPoints,
            weight = weight,
            totalAmount = totalAmount,
        )
    }

    companion object {
        const val ARGUMENT_SHARE_LINK = "share_link"
    }

}
