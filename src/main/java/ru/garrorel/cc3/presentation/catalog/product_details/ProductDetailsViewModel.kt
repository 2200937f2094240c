/*
 * Builds and updates the product details screen for the product id passed in saved state, using an
 * MVI setup of intents, effects and a State. A FirstBindIntent, or a retry from the error cover,
 * runs loadDetails. Each result is first copied by onEach into the cached fields (_forms,
 * _shopLink, _cartQuantities, _isAuthorized) and then mapped into a new State. The other intent
 * handlers read those cached fields together with currentState, so before the first load succeeds
 * they see the fields' initial values. Every cart change goes through changeQuantityFlow, which
 * logs an analytics event and rebuilds the cart button from the cached quantities when the change
 * fails.
 */
package ru.garrorel.cc3.presentation.catalog.product_details

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import org.koin.android.annotation.KoinViewModel
import ru.garrorel.cc3.domain.base.entities.catalog.CartButtonState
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
import ru.garrorel.cc3.presentation.base.extensions.getData
import ru.garrorel.cc3.presentation.base.extensions.handleUnauthorizedError
import ru.garrorel.cc3.presentation.base.extensions.indicateLoading
import ru.garrorel.cc3.presentation.base.extensions.isForbidden
import ru.garrorel.cc3.presentation.base.extensions.toColor
import ru.garrorel.cc3.presentation.base.extensions.toShareIntent
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R

/**
 * Screen model typed by its Intent, Effect and State; every use case reaches the handlers only
 * through the closures built in init.
 */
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
     * The argument is read as any Number and turned into a Long, so Int and Long arguments both
     * work; a missing argument throws at construction.
     */
    internal val _productId = requireNotNull(handle.get<Number>(ARGUMENT_PRODUCT_ID)).toLong()

    /**
     * Forms from the last load, patched when a favorite is toggled; form clicks and cart analytics
     * read them instead of the State.
     */
    internal var _forms = listOf<ProductDetails.Form>()

    /**
     * Share link from the last load; the share action uses whatever value is here when it is
     * clicked.
     */
    internal var _shopLink: String = ""

    /**
     * Cart quantities keyed by product id. Only onEach writes this map; both the load and the
     * error path of changeQuantityFlow build the cart button from it.
     */
    internal var _cartQuantities: Map<Long, Int> = emptyMap()

    /**
     * Stays false until a load succeeds; it affects the cart button and whether the retail price
     * is shown.
     */
    internal var _isAuthorized: Boolean = false

    init {
        setup {
            initialState = State()

            // Each call builds a new flow, so every retry starts a fresh request. Example: forms A
            // (products 1, 2) and B (product 3) with _productId 3 give form B as current and
            // option 3 as current.
            fun loadDetails() = getProductDetailsInformationUseCase(_productId)
                .onEach { information -> onEach(information) }
                .map { information ->
                    val details = information.product
                    // The form holding the shown product, or the first form; empty forms throw.
                    val currentForm = details.forms.find { form -> form.options.any { it.product.id == _productId } }
                        ?: details.forms.first()
                    // The same fallback within the form; a form without options throws.
                    val currentOption = currentForm.options.find { it.product.id == _productId }
                        ?: currentForm.options.first()
                    // Form chips appear only when there are at least two forms; with one form,
                    // toObjects gets an empty list and returns no chips.
                    val forms = toObjects(details.forms.takeIf { it.size > 1 }.orEmpty(), currentForm.value)
                    // Options are hidden when every form has exactly one option, even if there are
                    // several forms; otherwise only the current form's options are shown.
                    val options = if (details.forms.all { it.options.size == 1 }) emptyList()
                    else currentForm.options.map { it.toObject(it.product.id == currentOption.product.id) }
                    state {
                        // A product missing from the cart map counts as zero. An item already in
                        // the cart shows its counter even for unauthorized users, who are otherwise
                        // offered registration while the club price is selected.
                        val quantity = _cartQuantities[_productId] ?: 0
                        // Branches are checked in order. Example: quantity 2 gives Counter(2)
                        // whatever the auth; quantity 0 for an authorized user gives AddButton;
                        // quantity 0, unauthorized, with the club price selected gives
                        // RegisterButton.
                        val cartButtonState = when {
                            quantity > 0 -> CartButtonState.Counter(quantity)
                            _isAuthorized -> CartButtonState.AddButton()
                            isClubPriceSelected -> CartButtonState.RegisterButton
                            else -> CartButtonState.AddButton()
                        }
                        copy(
                            product = currentOption.product.toObject(_isAuthorized),
                            description = details.description,
                            formDescription = currentForm.description,
                            forms = forms,
                            optionType = UiText(details.optionsType.displayName),
                            optionDescription = currentOption.description,
                            options = options,
                            detailedInfoState = details.toState(),
                            similarProducts = details.similarProducts.map { it.toShortProductObject() },
                            recentProducts = details.recentProducts.map { it.toShortProductObject() },
                            cartButtonState = cartButtonState,
                            groupReceiver = information.receiver?.toObject(),
                            // A successful load removes both the placeholders and any error cover.
                            coverState = null,
                        )
                    }
                }
                .handleUnauthorizedError { effect { Effect.RestartAppEffect } }
                .indicateLoading {
                    // Placeholders cover the screen while the request runs and are cleared when it
                    // ends.
                    toggle { isLoading -> state { copy(coverState = if (isLoading) State.CoverState.LoadingPlaceholders else null) } }
                    // The error cover carries FirstBindIntent as its retry, which re-enters the
                    // replicable first-bind handler and loads again.
                    error { error -> state { copy(coverState = State.CoverState.Error(error.getData(), Intent.FirstBindIntent)) } }
                }

            // Loads on start and again on every retry; flatMapConcat runs repeated retries one
            // after another instead of cancelling a load already in progress.
            firstBindReplicableIntent<Intent.FirstBindIntent> {
                flatMapConcat { loadDetails() }
            }

            // flatMapConcat holds back the next click until this toggle completes. The active
            // option's product wins over the screen's own product.
            intent<Intent.ClickActionAddToFavoriteIntent> {
                flatMapConcat {
                    // Example: the screen shows product 5 and the active option is product 7, so
                    // product 7 is toggled and also patched in _forms.
                    val productId = currentState.options.firstOrNull { it.isActive }?.productId ?: _productId
                    changeProductFavoriteUseCase(productId)
                        .onEach { favorite ->
                            // Keeps the cached forms in sync with the toggled product
                            _forms = _forms.map { form ->
                                form.copy(options = form.options.map { option ->
                                    if (option.product.id == productId) option.copy(product = option.product.copy(isFavorite = favorite.isFavorite)) else option
                                })
                            }
                        }
                        .map { favorite -> state { copy(product = product.copy(favoriteState = FavoriteState(favorite.isFavorite, false))) } }
                        .handleUnauthorizedError { effect { Effect.RestartAppEffect } }
                        .indicateLoading {
                            // While the request runs, the button keeps the old value and shows
                            // loading. It changes only on success.
                            loading { state { copy(product = product.copy(favoriteState = product.favoriteState.copy(isLoading = true))) } }
                            // On failure only the loading flag is cleared, so the heart keeps its
                            // old value. Forbidden errors get their own toast text.
                            error { error ->
                                snapshot {
                                    state { copy(product = product.copy(favoriteState = product.favoriteState.copy(isLoading = false))) }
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

            // Switching forms marks the clicked form active and shows its options. An option is
            // active only if its product is the screen's own product. An unknown value finds no
            // form and shows no options.
            intent<Intent.ClickButtonFormIntent> {
                map { intent ->
                    val form = _forms.firstOrNull { it.value == intent.value }
                    state {
                        // Unlike the load, this chip list is built from all cached forms without
                        // the two-form check, so a single form yields one chip.
                        copy(
                            forms = toObjects(_forms, intent.value),
                            options = if (_forms.all { it.options.size == 1 }) emptyList()
                            else form?.options.orEmpty().map { it.toObject(it.product.id == _productId) },
                        )
                    }
                }
            }

            // The intent is handed to the reducer class as a state transformation; nothing is
            // cached here.
            intent<Intent.ChangeCheckedPriceIntent> {
                map { intent -> state(ProductDetailsViewModelCheckedPriceReducer(intent)) }
            }

            // Shows the detailed info bottom sheet; its content was filled by toState during the
            // load.
            intent<Intent.ClickItemDetailedInformationIntent> {
                map { state { copy(detailedInfoState = detailedInfoState.copy(isVisible = true)) } }
            }

            // Hides the sheet and leaves its content in place.
            intent<Intent.DismissBottomSheetDetailedInfoIntent> {
                map { state { copy(detailedInfoState = detailedInfoState.copy(isVisible = false)) } }
            }

            intent<Intent.ClickItemDeliveryCalculatorIntent> {
                map { effect { Effect.NavigateToCalculatorEffect } }
            }

            intent<Intent.ClickButtonChangeReceiverIntent> {
                map { effect { Effect.NavigateToGroupReceiversEffect } }
            }

            // Uses the screen's own product id, not the active option's.
            intent<Intent.ClickBlockAvailabilityIntent> {
                map { effect { Effect.NavigateToOfficesAvailabilityEffect(_productId) } }
            }

            intent<Intent.ClickItemRecommendedProductIntent> {
                map { intent -> effect { Effect.NavigateToProductEffect(intent.productId) } }
            }

            // The share intent is built from the link cached by the last load.
            intent<Intent.ClickActionShareIntent> {
                map { effect { Effect.StartActivityEffect(_shopLink.toShareIntent()) } }
            }

            intent<Intent.ClickBackAppBarIntent> {
                map { effect { Effect.NavigateBackEffect } }
            }

            // The add button puts one item into the cart; a counter already there opens the cart,
            // and the register button leads to the login. Quantity changes run in click order.
            intent<Intent.ClickButtonCartIntent> {
                // The action depends on the cart button currently in State. Through flatMapConcat,
                // a second click waits until the first change has finished.
                flatMapConcat {
                    when (currentState.cartButtonState) {
                        is CartButtonState.AddButton -> changeQuantityFlow(
                            this@ProductDetailsViewModel, changeQuantityProductInCartUseCase, logAnalyticsEventUseCase, QuantityAction.INCREASE
                        )
                        is CartButtonState.RegisterButton -> flowOf(effect { Effect.NavigateToLoginEffect })
                        is CartButtonState.Counter -> flowOf(effect { Effect.NavigateToCartEffect })
                    }
                }
            }

            // Counter plus and minus go through the same flow as the add button, with the action
            // taken from the intent.
            intent<Intent.ClickButtonCartCounterIntent> {
                flatMapConcat { intent ->
                    changeQuantityFlow(this@ProductDetailsViewModel, changeQuantityProductInCartUseCase, logAnalyticsEventUseCase, intent.action)
                }
            }

            // Selecting the option of the product already shown does nothing
            intent<Intent.ClickButtonOptionIntent> {
                map { it.productId }
                    .filter { it != _productId }
                    .map { productId ->
                        effect { Effect.NavigateToProductEffect(productId) }
                    }
            }
        }
    }

    /**
     * Copies the result's authorization, share link, forms and cart quantities into the fields
     * read by the intent handlers. It does not touch the UI state.
     */
    internal fun onEach(information: GetProductDetailsInformationUseCase.Result) {
        _isAuthorized = information.isAuthorized
        _shopLink = information.product.shareLink
        _forms = information.product.forms
        _cartQuantities = information.cartQuantities
    }

    /**
     * Changes the cart quantity of the shown product and logs it. The option is searched across
     * all forms; if the shown product is not among them, the event gets an empty list.
     */
    internal fun changeQuantityFlow(
        model: ProductDetailsViewModel,
        changeQuantityProductInCartUseCase: ChangeQuantityProductInCartUseCase,
        logAnalyticsEventUseCase: LogAnalyticsEventUseCase,
        quantityAction: QuantityAction,
    ) = with(model) {
        changeQuantityProductInCartUseCase(_productId, quantityAction).ignoreElements()
            .flatMapThrough {
                // The first option in any form whose product is the screen's product is used. If
                // there is none, the event gets an empty list rather than failing.
                val products = listOfNotNull(
                    _forms.flatMap { it.options }.firstOrNull { it.product.id == _productId }?.product
                )
                logAnalyticsEventUseCase(
                    when (quantityAction) {
                        // The when covers both actions as an expression, so each action maps to
                        // exactly one analytics event.
                        QuantityAction.INCREASE -> LogAnalyticsEventUseCase.Event.AddToCartEvent(products)
                        QuantityAction.DECREASE -> LogAnalyticsEventUseCase.Event.RemoveFromCartEvent(products)
                    }
                )
            }
            .handleUnauthorizedError { effect { Effect.RestartAppEffect } }
            .indicateLoading {
                // The current button is switched to its loading variant while the change runs.
                loading { state { copy(cartButtonState = cartButtonState.loading()) } }
                error {
                    snapshot {
                        state {
                            // A failed change rebuilds the button from the quantities cached at
                            // the last load, with the same branch order as the load. Example:
                            // cached quantity 3 restores Counter(3).
                            val quantity = _cartQuantities[_productId] ?: 0
                            copy(
                                cartButtonState = when {
                                    quantity > 0 -> CartButtonState.Counter(quantity)
                                    _isAuthorized -> CartButtonState.AddButton()
                                    isClubPriceSelected -> CartButtonState.RegisterButton
                                    else -> CartButtonState.AddButton()
                                }
                            )
                        }
                        // Cart failures always show the common error text; they are not checked
                        // for forbidden errors.
                        effect { Effect.ShowToastEffect(UiText(R.string.app_error_common)) }
                    }
                }
            }
    }

    /**
     * The receiver id is turned into a String for the view object. The other fields are passed
     * through unchanged.
     */
    internal fun GroupReceiver.toObject() = GroupReceiverViewObject(
        id = id.toString(),
        avatar = avatar,
        surname = surname,
        name = name,
    )

    /**
     * Short cards for similar and recent products show only the club price.
     */
    internal fun Product.toShortProductObject(): ProductShortViewObject {
        val badges = badges.map { it.toObject() }
        // combine() turns the price into the display form used by the cards.
        val price = clubPrice.combine()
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

    /**
     * Builds the main product block. Favorite loading starts false and is changed only by the
     * favorite handler.
     */
    internal fun Product.toObject(isAuthorized: Boolean): State.ProductViewObject {
        val state = FavoriteState(isFavorite, false)
        val detailedPictures = detailedPictures
        val name = name
        val price = clubPrice.combine()
        // Signed-in users don't see the retail price
        val retailPrice = if (isAuthorized) UiText.EMPTY else this.retailPrice.combine()
        // Bonus points are formatted into a string resource placed under the price.
        val bonuses = UiText(R.string.catalog_product_details_bonuses, bonusPoints.formatAmount(false))
        // The extra line combines the product id and its preview text through a format resource.
        val additional = UiText(R.string.product_details_additional, id, previewText)
        val badges = badges.map { it.toObject() }
        return State.ProductViewObject(
            id = id,
            name = name,
            additional = additional,
            images = detailedPictures,
            isAvailable = isAvailable,
            badges = badges,
            bonuses = bonuses,
            clubPrice = price,
            retailPrice = retailPrice,
            favoriteState = state,
        )
    }

    /**
     * The sheet state starts hidden; ClickItemDetailedInformationIntent shows it.
     */
    internal fun ProductDetails.toState() = State.DetailedInfoBottomSheetState(
        false,
        composition,
        components,
        shelfLife,
        storageMethod,
        contraindications,
        countryOfOrigin,
        isBaa,
    )

    /**
     * Both badge colors are converted with toColor before reaching the view object.
     */
    private fun Badge.toObject() = BadgeViewObject(
        text,
        textColor.toColor(),
        backgroundColor.toColor(),
    )

    /**
     * Every form whose value equals the given value is marked active; an empty list gives no
     * chips.
     */
    internal fun toObjects(forms: List<ProductDetails.Form>, value: String) = forms.map {
        State.FormViewObject(
            value = it.value,
            isActive = it.value == value,
        )
    }

    /**
     * Maps each option type to its title resource; adding an enum value makes this when fail to
     * compile until a title is mapped.
     */
    internal val ProductDetails.OptionType.displayName
        get() = when (this) {
            ProductDetails.OptionType.COLOR -> R.string.product_details_option_color_title
            ProductDetails.OptionType.DESIGN -> R.string.product_details_option_design_title
            ProductDetails.OptionType.SIZE -> R.string.product_details_option_size_title
            ProductDetails.OptionType.TASTE -> R.string.product_details_option_taste_title
            ProductDetails.OptionType.KIND -> R.string.product_details_option_kind_title
        }

    /**
     * An option's availability comes from its own product, not from the screen's product.
     */
    internal fun ProductDetails.Option.toObject(isActive: Boolean) = State.OptionViewObject(
        value = value,
        isActive = isActive,
        isAvailable = product.isAvailable,
        productId = product.id,
    )

    companion object {
        // Key under which the navigation argument must hold the product id read at construction.
        const val ARGUMENT_PRODUCT_ID = "product_id"
    }
}
