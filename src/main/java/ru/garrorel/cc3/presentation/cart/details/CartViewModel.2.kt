package ru.garrorel.cc3.presentation.cart.details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.map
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
import ru.garrorel.cc3.presentation.base.extensions.indicateLoading
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R

@KoinViewModel
internal class CartViewModel(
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
     * Cached from the last OnDataChanged, so update() can rebuild orders for either tab without a
     * new intent carrying the data.
     */
    private var _cart: Cart? = null

    private var _recommendation: Recommendation? = null

    /**
     * Stays 0 until the first OnDataChanged, and is compared against member ids to find the user's
     * own order.
     */
    private var _profileId: Long = 0

    init {
        setup {
            setInitialState(State())
            intent<Intent.OnDataChanged> {
                // Caches the new data first, because update() reads these fields. It then rebuilds
                // for whichever tab is already selected.
                transform { intent ->
                    _cart = intent.cart
                    _recommendation = intent.recommendation
                    _profileId = intent.profileId
                    emit(state { update(selectedTab) })
                }
            }
            intent<Intent.OnSwitchTab> { map { intent -> state { update(intent.tab) } } }
            intent<Intent.OnServiceTransfer> {
                // flatMapConcat runs these intents one at a time, so a second tap waits until the
                // previous use-case flow completes and requests reach the use case in the order
                // they were sent.
                flatMapConcat { intent ->
                    changeTransferCartProductsUseCase
                        .flow(
                            cartId = intent.id,
                            isTransfer = true
                        )
                        .map {
                            // snapshot sends the effect and the new state together as one
                            // emission.
                            snapshot {
                                effect { Effect.HideAccompanyFormEffect }
                                state { update(selectedTab) }
                            }
                        }
                        .loading()
                }
            }
            intent<Intent.OnCanceledTransfer> {
                flatMapConcat { intent ->
                    changeTransferCartProductsUseCase
                        .flow(
                            cartId = intent.id,
                            isTransfer = false
                        )
                        .map { state { update(selectedTab) } }
                        .loading()
                }
            }
            intent<Intent.OnToggleFavoriteProperty> {
                flatMapConcat { intent ->
                    changeProductFavoriteUseCase
                        .flow(
                            favoriteId = intent.favoriteId,
                            productId = intent.productId,
                            isFavorite = intent.isFavorite,
                        )
                        .map {
                            // Only the matching item's favoriteState is patched. _cart still holds
                            // the old isFavorite until the next OnDataChanged, so any update()
                            // before then rebuilds items from that cached value.
                            state {
                                changeItem(
                                    clickedItemId = intent.productId,
                                    transform = { item ->
                                        item.copy(favoriteState = FavoriteState(intent.isFavorite, false))
                                    },
                                )
                            }
                        }
                        .loading()
                }
            }
            intent<Intent.OnChangeProductsQuantity> {
                flatMapConcat { intent ->
                    changeQuantityProductsInCartUseCase
                        .flow(
                            data = ChangeQuantityProductsInCartUseCase.ChangeQuantityProductsInCartData(
                                isBulk = intent.isBulk,
                                cartId = intent.cartId,
                                productId = intent.productId,
                                quantity = intent.quantity
                            )
                        )
                        .map { state { update(selectedTab) } }
                        .loading()
                }
            }
            // copy() yields an equal state. It only re-emits the current state and changes no
            // field.
            intent<Intent.OnBonusPointsVisibility> { map { state { copy() } } }
            intent<Intent.OnAddRecommendedProduct> {
                flatMapConcat { intent ->
                    addRecommendedProductUseCase
                        .flow(productId = intent.productId)
                        .map { state { update(selectedTab) } }
                        .loading()
                }
            }
            intent<Intent.OnAddAllRecommendedProducts> {
                flatMapConcat { intent ->
                    addAllRecommendedProductsUseCase
                        .flow(recommendProfileId = intent.recommendProfileId)
                        .map {
                            snapshot {
                                effect { Effect.HideRecommendationAccompanyFormEffect }
                                // Asks the UI to switch to the MY tab, while the state is rebuilt
                                // for the tab still stored in selectedTab.
                                effect { Effect.ShowSelectedTabEffect(selected = State.Tab.MY) }
                                state { update(selectedTab) }
                            }
                        }
                        .loading()
                }
            }
            intent<Intent.OnDialogDismiss> {
                // A default DialogState hides the dialog.
                map { state { copy(dialogState = State.DialogState()) } }
            }
            intent<Intent.OnDeleteProductDialogVisible> {
                map { state { copy(dialogState = State.DialogState(isVisible = true)) } }
            }
            intent<Intent.OnDeleteProduct> {
                flatMapConcat { intent ->
                    deleteProductFromCartUseCase
                        .flow(intent.id)
                        .map {
                            snapshot {
                                state { update(selectedTab) }
                                effect { Effect.ShowToastEffect(UiText(R.string.cart_success_product_removed_message)) }
                            }
                        }
                        .loading()
                }
            }
            intent<Intent.OnCartClearDialogVisible> {
                map { state { copy(dialogState = State.DialogState(isVisible = true)) } }
            }
            intent<Intent.OnCartClear> {
                flatMapConcat { intent ->
                    deleteAllProductsFromCartByMemberUseCase
                        .flow(intent.memberIds)
                        .map {
                            snapshot {
                                effect { Effect.HideAccompanyFormEffect }
                                state { update(selectedTab) }
                            }
                        }
                        .loading()
                }
            }
            intent<Intent.OnDeleteRecommendedProductDialogVisible> {
                map { state { copy(dialogState = State.DialogState(isVisible = true)) } }
            }
            intent<Intent.OnDeleteRecommendedProduct> {
                flatMapConcat { intent ->
                    deleteRecommendedProductUseCase
                        .flow(intent.id)
                        .map {
                            snapshot {
                                state { update(selectedTab) }
                                effect {
                                    Effect.ShowToastEffect(UiText(R.string.cart_success_product_removed_message))
                                }
                            }
                        }
                        .loading()
                }
            }
            intent<Intent.OnRecommendedClearDialogVisible> {
                map { state { copy(dialogState = State.DialogState(isVisible = true)) } }
            }
            intent<Intent.OnRecommendedCartClear> {
                // The intent's fields are not needed here, because the use case takes no
                // arguments.
                flatMapConcat {
                    deleteAllRecommendedProductsUseCase
                        .flow()
                        .map {
                            snapshot {
                                effect { Effect.HideRecommendationAccompanyFormEffect }
                                effect {
                                    Effect.ShowSelectedTabEffect(selected = State.Tab.MY)
                                }
                                state { update(selectedTab) }
                            }
                        }
                        .loading()
                }
            }
            // Rebuilds from cached data without calling any use case.
            intent<Intent.OnResume> { map { state { update(selectedTab) } } }
        }
    }

    /**
     * Wraps every use-case flow. The cover shows while the flow is in flight and clears when it
     * ends. On failure one snapshot shows an error toast and clears the cover, so the screen never
     * stays stuck on Loading.
     */
    private fun Flow<Pair<(State) -> State, List<(State) -> Effect>>>.loading():
        Flow<Pair<(State) -> State, List<(State) -> Effect>>> = indicateLoading {
        toggle { isLoading ->
            state { copy(coverState = if (isLoading) {
                State.CoverState.Loading
            } else {
                null
            }) }
        }
        error {
            snapshot {
                effect { Effect.ShowToastEffect(UiText(R.string.cart_error_change_cart)) }
                state { copy(coverState = null) }
            }
        }
    }

    /**
     * Applies transform to every item with this id in every order. All other items are kept as
     * they are.
     */
    private fun State.changeItem(
        clickedItemId: Long,
        transform: (State.ItemViewObject) -> State.ItemViewObject
    ): State {
        return copy(
            orders = orders.map { order ->
                order.copy(
                    items = order.items.map { item ->
                        if (item.id == clickedItemId) {
                            transform(item)
                        } else {
                            item
                        }
                    }
                )
            }
        )
    }

    /**
     * Both branches reset dialogState, so every rebuild also closes any open confirmation dialog.
     */
    private fun State.update(tab: State.Tab): State {
        // The recommended tab shows at most one order (none when _recommendation is null) and has
        // no summary.
        return if (tab == State.Tab.RECOMMENDED) {
            copy(
                selectedTab = tab,
                orders = listOfNotNull(_recommendation).map { it.toObject() },
                summary = null,
                dialogState = State.DialogState()
            )
        } else {
            copy(
                selectedTab = tab,
                // The user's own order goes first
                orders = _cart?.orders
                    .orEmpty()
                    .sortedBy { it.member.id != _profileId }
                    .map { it.toObject() },
                summary = _cart?.summary?.toObject(),
                dialogState = State.DialogState(),
            )
        }
    }

    private fun Cart.Order.toObject(): State.OrderViewObject {
        fun Cart.Item.toObject(): State.ItemViewObject {
            return State.ItemViewObject(
                id = id,
                picture = picture,
                name = name,
                price = price.combine(),
                oldPrice = oldPrice?.combine() ?: UiText.EMPTY,
                bonusPoints = bonusPoints.formatAmount(isColored = false),
                quantity = quantity,
                badges = listOf(),
                favoriteState = FavoriteState(
                    isFavorite = isFavorite,
                    canBeFavorite = false,
                ),
                isTransfer = isTransfer
            )
        }

        // The user's own order gets a fixed title, while other members are shown by surname then
        // name with their avatar.
        val isUserOwnedOrder = member.id == _profileId
        val userName = UiText.join(member.surname, member.name)
        val header = if (isUserOwnedOrder) {
            State.HeaderViewObject.UserHeaderViewObject(
                id = member.id,
                name = UiText(R.string.cart_user_owned_order)
            )
        } else {
            State.HeaderViewObject.MemberHeaderViewObject(
                id = member.id,
                name = userName,
                avatar = member.avatar,
            )
        }
        val items = items.map { it.toObject() }
        // Summed over the mapped items. For example, quantities 2 and 3 give 5 for the plural
        // text.
        val quantity = items.sumOf { it.quantity }
        // isOrderTransfer is null when the member can't make a transfer order. Otherwise it is
        // true if any item is marked for transfer.
        return State.OrderViewObject(
            header = header,
            items = items,
            productsQuantityText = UiText.Plurals(R.plurals.app_product_count, quantity, quantity),
            isOrderTransfer = items.any { it.isTransfer }.takeIf { member.canMakeTransferOrder },
        )
    }

    private fun Recommendation.toObject(): State.OrderViewObject {
        fun Recommendation.Product.toObject(): State.ItemViewObject {
            return State.ItemViewObject(
                id = id,
                picture = picture,
                name = name,
                price = price.combine(),
                oldPrice = UiText.EMPTY,
                bonusPoints = bonusPoints.formatAmount(isColored = false),
                quantity = quantity,
                badges = listOf(),
                favoriteState = FavoriteState(isFavorite = isFavorite, false),
                isTransfer = false,
            )
        }

        // The recommender's name and surname fill the header string in that order.
        val header = State.HeaderViewObject.MemberHeaderViewObject(
            id = recommender.id,
            name = UiText(
                R.string.cart_recommended_header_title,
                recommender.name,
                recommender.surname,
            ),
            avatar = recommender.avatar,
        )
        // Recommendation orders carry no product count text and no transfer flag.
        return State.OrderViewObject(
            header = header,
            items = products.map { it.toObject() },
            productsQuantityText = UiText.EMPTY,
            isOrderTransfer = null,
        )
    }

    private fun Cart.Summary.toObject(): State.SummaryViewObject {
        val totalAmountWithoutDiscount = UiText.EMPTY
        val discount = UiText(
            R.string.app_format_discount,
            discount.amount.formatAmount(isColored = true),
            discount.currency,
        )
        val bonusPoints = UiText(bonusPoints.formatAmount(isColored = false))
        val transferBonusPoints = UiText(transferBonusPoints.formatAmount(isColored = false))
        val weight = UiText(R.string.cart_summary_weight_value, weight.formatAmount(isColored = false))
        val totalAmount = UiText(
            R.string.app_format_join_words,
            totalAmount.amount.formatAmount(isColored = true),
            totalAmount.currency,
        )
        return State.SummaryViewObject(
            quantity = quantity,
            totalAmountWithoutDiscount = totalAmountWithoutDiscount,
            totalDiscount = discount,
            bonusPoints = bonusPoints,
            transferBonusPoints = transferBonusPoints,
            totalWeight = weight,
            totalAmount = totalAmount,
        )
    }

    companion object {
        const val ARGUMENT_SHARE_LINK = "share_link"
    }

}
