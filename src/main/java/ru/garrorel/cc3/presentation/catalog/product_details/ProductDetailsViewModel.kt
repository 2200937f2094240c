package ru.garrorel.cc3.presentation.catalog.product_details

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import org.koin.android.annotation.KoinViewModel
import ru.garrorel.cc3.domain.base.entities.catalog.ProductDetails
import ru.garrorel.cc3.domain.base.entities.catalog.QuantityAction
import ru.garrorel.cc3.domain.base.entities.common.Badge
import ru.garrorel.cc3.domain.base.entities.common.GroupReceiver
import ru.garrorel.cc3.domain.base.entities.common.Product
import ru.garrorel.cc3.domain.base.extensions.flatMapThrough
import ru.garrorel.cc3.domain.base.usecases.ChangeProductFavoriteUseCase
import ru.garrorel.cc3.domain.base.usecases.ChangeQuantityProductInCartUseCase
import ru.garrorel.cc3.domain.base.usecases.analytics.LogAnalyticsEventUseCase
import ru.garrorel.cc3.domain.catalog.product_details.GetProductDetailsInformationUseCase
import ru.garrorel.cc3.presentation.base.arch.MviViewModel
import ru.garrorel.cc3.presentation.base.composables.compound.BadgeViewObject
import ru.garrorel.cc3.presentation.base.composables.compound.GroupReceiverViewObject
import ru.garrorel.cc3.presentation.base.composables.compound.items.product.ProductShortViewObject
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.FavoriteState
import ru.garrorel.cc3.presentation.base.extensions.combine
import ru.garrorel.cc3.presentation.base.extensions.formatAmount
import ru.garrorel.cc3.presentation.base.extensions.handleUnauthorizedError
import ru.garrorel.cc3.presentation.base.extensions.indicateLoading
import ru.garrorel.cc3.presentation.base.extensions.toColor
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R

@OptIn(ExperimentalCoroutinesApi::class)
@KoinViewModel
class ProductDetailsViewModel(
    handle: SavedStateHandle,
    getProductDetailsInformationUseCase: GetProductDetailsInformationUseCase,
    changeProductFavoriteUseCase: ChangeProductFavoriteUseCase,
    changeQuantityProductInCartUseCase: ChangeQuantityProductInCartUseCase,
    logAnalyticsEventUseCase: LogAnalyticsEventUseCase,
) : MviViewModel<Intent, Effect, State>() {
    /**
     * The argument is read as Number so either an Int or a Long stored under the key works. A
     * missing argument makes requireNotNull throw while the view model is being created.
     */
    private val _productId = requireNotNull(handle.get<Number>(ARGUMENT_PRODUCT_ID)).toLong()

    /**
     * These fields are overwritten on every load and read later by the intent handlers. Until the
     * first load finishes they hold their initial values.
     */
    private var _forms = listOf<ProductDetails.Form>()

    private var _shopLink: String = ""

    private var _cartQuantities: Map<Long, Int> = emptyMap()

    private var _isAuthorized: Boolean = false

    init {
        setup {
            setInitialState(State())

            fun loadDetails() = getProductDetailsInformationUseCase(_productId)
                .map { information ->
                    val details = information.details
                    _isAuthorized = information.isAuthorized
                    _shopLink = details.shopLink
                    _forms = details.forms
                    _cartQuantities = information.cartQuantities
                    // The active form is the first one whose options include the shown product. If
                    // there is none, optionTitle is null and the option list is empty.
                    val activeForm = _forms.firstOrNull { form -> form.options.any { it.product.id == _productId } }
                    state {
                        copy(
                            product = details.product.toObject(_isAuthorized),
                            forms = _forms.toObjects(activeForm?.value.orEmpty()),
                            optionTitle = activeForm?.type?.displayName,
                            options = activeForm?.options.orEmpty().map { it.toObject(it.product.id == _productId) },
                            groupReceivers = details.groupReceivers.map { it.toObject() },
                            alsoViewed = details.alsoViewed.map { it.toShortProductObject() },
                            detailedInfoBottomSheetState = details.toState(),
                            cartQuantity = _cartQuantities[_productId] ?: 0,
                        )
                    }
                }

            fun changeQuantityFlow(quantityAction: QuantityAction) =
                ignoreElements(changeQuantityProductInCartUseCase(_productId, quantityAction))
                    .flatMapThrough {
                        // The option is searched across all forms. If the shown product is not
                        // among them, listOfNotNull sends the event with an empty list.
                        val option = _forms.flatMap { it.options }
                            .firstOrNull { it.product.id == _productId }
                        logAnalyticsEventUseCase(
                            LogAnalyticsEventUseCase.Event.RemoveFromCartEvent(listOfNotNull(option?.product))
                        )
                    }
                    .handleUnauthorizedError { effect { Effect.RestartAppEffect } }
                    .indicateLoading {
                        loading { state { copy(cartButtonState = cartButtonState.loading()) } }
                        error { effect { Effect.ShowToastEffect(UiText(R.string.app_error_common)) } }
                    }

            // A single-element source starts exactly one load when the view model is set up.
            snapshots += flowOf(Unit).flatMapConcat { loadDetails() }

            // flatMapConcat runs repeated retries one after another instead of cancelling a load
            // already in progress.
            snapshots += firstBindReplicableIntent<Intent.Retry>().flatMapConcat { loadDetails() }

            snapshots += intent<Intent.OpenProductSlider>().map { intent ->
                state { copy(sliderIndex = intent.index) }
            }

            snapshots += intent<Intent.CloseProductSlider>().map {
                state { copy(sliderIndex = null) }
            }

            // flatMapConcat holds back the next click until this toggle completes, so currentState
            // is read after the previous toggle has finished.
            snapshots += intent<Intent.FavoriteClicked>().flatMapConcat {
                val isFavorite = currentState.product.isFavoriteButtonState.isFavorite
                changeProductFavoriteUseCase(_productId, !isFavorite)
                    .map { state { copy(product = product.copy(isFavoriteButtonState = FavoriteState(!isFavorite, false))) } }
                    .indicateLoading {
                        // While the request runs, the button keeps the old value and shows
                        // loading. It flips only on success.
                        loading { state { copy(product = product.copy(isFavoriteButtonState = FavoriteState(isFavorite, true))) } }
                        error { effect { Effect.ShowToastEffect(UiText(R.string.app_error_common)) } }
                    }
            }

            // Only the form highlight and the option list change; the shown product stays the
            // same. An option is active only if it is this product, so in another form none may be
            // active. An unknown value gives an empty option list.
            snapshots += intent<Intent.SelectForm>().map { intent ->
                val form = _forms.firstOrNull { it.value == intent.value }
                state {
                    copy(
                        forms = _forms.toObjects(intent.value),
                        options = form?.options.orEmpty().map { it.toObject(it.product.id == _productId) },
                    )
                }
            }

            snapshots += intent<Intent.ToggleInfoBottomSheet>().map { intent ->
                state { copy(detailedInfoBottomSheetState = detailedInfoBottomSheetState.copy(isVisible = intent.isVisible)) }
            }

            snapshots += intent<Intent.CartClicked>().map {
                effect { Effect.OpenCartEffect }
            }

            snapshots += intent<Intent.ShopLinkClicked>().map {
                effect { Effect.OpenLinkEffect(_shopLink) }
            }

            snapshots += intent<Intent.AlsoViewedProductClicked>().map { intent ->
                effect { Effect.NavigateToProductDetailsEffect(intent.productId) }
            }

            snapshots += intent<Intent.ShareClicked>().map {
                effect { Effect.ShareEffect(_productId) }
            }

            snapshots += intent<Intent.BackClicked>().map {
                effect { Effect.NavigateBackEffect }
            }

            // Quantity changes are applied one at a time in click order.
            snapshots += intent<Intent.IncreaseQuantity>().flatMapConcat {
                changeQuantityFlow(QuantityAction.Increase)
            }

            snapshots += intent<Intent.DecreaseQuantity>().flatMapConcat {
                changeQuantityFlow(QuantityAction.Decrease)
            }

            // Repeated identical auth states are skipped. Only the flag changes here; the retail
            // price stays as computed at the last load until details are loaded again.
            snapshots += intent<Intent.ChangeAuthenticationState>()
                .map { it.isAuthorized }
                .distinctUntilChanged()
                .map { isAuthorized ->
                    _isAuthorized = isAuthorized
                    // The new flag is stored both in the field and in state so a later reload uses
                    // it.
                    state { copy(isAuthorized = isAuthorized) }
                }

            // Selecting the option of the product already shown does nothing
            snapshots += intent<Intent.SelectOption>()
                .map { it.productId }
                .filter { it != _productId }
                .map { productId ->
                    effect { Effect.NavigateToProductDetailsEffect(productId) }
                }
        }
    }

    private fun GroupReceiver.toObject() = GroupReceiverViewObject(
        id = id.toString(),
        avatar = avatar,
        surname = surname,
        name = name,
    )

    private fun Product.toShortProductObject(): ProductShortViewObject {
        val badges = badges.map { it.toObject() }
        val price = combine(clubPrice)
        return ProductShortViewObject(
            id,
            previewPicture,
            UiText(name),
            UiText(previewText),
            price,
            isAvailable,
            badges,
        )
    }

    private fun Product.toObject(isAuthorized: Boolean): State.ProductViewObject {
        val state = FavoriteState(isFavorite, false)
        val detailedPictures = detailedPictures
        val name = name
        val price = combine(clubPrice)
        // Signed-in users don't see the retail price
        val retailPrice = if (isAuthorized) UiText.EMPTY else combine(this.retailPrice)
        val bonuses = UiText(R.string.catalog_product_details_bonuses, formatAmount(bonusPoints, false))
        val additional = UiText(R.string.product_details_additional, id, previewText)
        val badges = badges.map { it.toObject() }
        return State.ProductViewObject(
            productName = name,
            viewObject = additional,
            detailedPictures = detailedPictures,
            badges = badges,
            bonusInfo = bonuses,
            priceTitle = price,
            priceWithoutDiscount = retailPrice,
            isFavoriteButtonState = state,
        )
    }

    /**
     * The bottom sheet always starts hidden; ToggleInfoBottomSheet changes only isVisible.
     */
    private fun ProductDetails.toState() = State.DetailedInfoBottomSheetState(
        false,
        composition,
        components,
        shelfLife,
        storageMethod,
        contraindications,
        countryOfOrigin,
        isBaa,
    )

    private fun Badge.toObject() = BadgeViewObject(
        text,
        textColor.toColor(),
        backgroundColor.toColor(),
        null,
    )

    /**
     * Every form whose value equals the given one is marked active, so duplicate values would all
     * be highlighted.
     */
    private infix fun List<ProductDetails.Form>.toObjects(value: String) = map {
        State.FormViewObject(
            value = it.value,
            isActive = it.value == value,
        )
    }

    /**
     * The when covers every OptionType without an else branch, so adding a type requires a new
     * title here.
     */
    private val ProductDetails.OptionType.displayName
        get() = when (this) {
            ProductDetails.OptionType.COLOR -> R.string.product_details_option_color_title
            ProductDetails.OptionType.DESIGN -> R.string.product_details_option_design_title
            ProductDetails.OptionType.SIZE -> R.string.product_details_option_size_title
            ProductDetails.OptionType.TASTE -> R.string.product_details_option_taste_title
            ProductDetails.OptionType.KIND -> R.string.product_details_option_kind_title
        }

    /**
     * Availability comes from the option's product, not from the shown product.
     */
    private fun ProductDetails.Option.toObject(isActive: Boolean) = State.OptionViewObject(
        value = value,
        isActive = isActive,
        isAvailable = product.isAvailable,
        id = product.id,
    )

    companion object {
        // This key must match the navigation argument name, or the lookup in the constructor
        // fails.
        const val ARGUMENT_PRODUCT_ID = "product_id"
    }
}
