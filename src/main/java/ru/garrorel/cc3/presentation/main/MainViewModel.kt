/*
 * Drives the main screen in MVI style: it loads the screen's data, turns the domain blocks into
 * view objects, and maps each user intent to a state update or a one-shot effect such as
 * navigation or a toast. Every load refreshes two fields, the raw domain blocks and the cart
 * quantities. The link handlers and analytics read those raw blocks instead of the view state, and
 * the cart rollback reads the quantities. Cart and favorite changes mark only the touched product
 * as loading. On failure they put it back to its last known state and show a toast. Deep links
 * become navigation effects in one shared helper, and links it cannot parse emit nothing.
 */
package ru.garrorel.cc3.presentation.main

import com.github.dorvoria.drawable.Flags
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.transform
import org.koin.android.annotation.KoinViewModel
import ru.garrorel.cc3.domain.base.entities.catalog.CartButtonState
import ru.garrorel.cc3.domain.base.entities.catalog.ProductListType
import ru.garrorel.cc3.domain.base.entities.catalog.QuantityAction
import ru.garrorel.cc3.domain.base.entities.common.Badge
import ru.garrorel.cc3.domain.base.entities.common.CodeRequirement
import ru.garrorel.cc3.domain.base.entities.common.GroupReceiver
import ru.garrorel.cc3.domain.base.entities.common.Product
import ru.garrorel.cc3.domain.base.entities.common.WalletId
import ru.garrorel.cc3.domain.base.entities.main.BannerCarousel
import ru.garrorel.cc3.domain.base.entities.main.Categories
import ru.garrorel.cc3.domain.base.entities.main.Encyclopedia
import ru.garrorel.cc3.domain.base.entities.main.IndicatorType
import ru.garrorel.cc3.domain.base.entities.main.MainBlock
import ru.garrorel.cc3.domain.base.entities.main.News
import ru.garrorel.cc3.domain.base.entities.main.ProductsCarousel
import ru.garrorel.cc3.domain.base.entities.main.ProductsFixed
import ru.garrorel.cc3.domain.base.entities.main.PromoBanner
import ru.garrorel.cc3.domain.base.entities.main.QuickActionType
import ru.garrorel.cc3.domain.base.entities.main.QuickActions
import ru.garrorel.cc3.domain.base.entities.main.Social
import ru.garrorel.cc3.domain.base.entities.main.Stories
import ru.garrorel.cc3.domain.base.extensions.DeeplinkResult
import ru.garrorel.cc3.domain.base.extensions.flatMapThrough
import ru.garrorel.cc3.domain.base.extensions.parseDeepLink
import ru.garrorel.cc3.domain.base.usecases.ChangeProductFavoriteUseCase
import ru.garrorel.cc3.domain.base.usecases.ChangeQuantityProductInCartUseCase
import ru.garrorel.cc3.domain.base.usecases.CheckBalanceVisibilityToggleUseCase
import ru.garrorel.cc3.domain.base.usecases.FetchCodeRequirementUseCase
import ru.garrorel.cc3.domain.base.usecases.analytics.LogAnalyticsEventUseCase
import ru.garrorel.cc3.domain.main.GetMainInformationUseCase
import ru.garrorel.cc3.presentation.base.arch.MviViewModel
import ru.garrorel.cc3.presentation.base.composables.compound.BadgeViewObject
import ru.garrorel.cc3.presentation.base.composables.compound.GroupReceiverViewObject
import ru.garrorel.cc3.presentation.base.composables.compound.items.product.ProductShortViewObject
import ru.garrorel.cc3.presentation.base.composables.compound.items.product.ProductViewObject
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.FavoriteState
import ru.garrorel.cc3.presentation.base.extensions.combine
import ru.garrorel.cc3.presentation.base.extensions.data
import ru.garrorel.cc3.presentation.base.extensions.formatAmount
import ru.garrorel.cc3.presentation.base.extensions.handleUnauthorizedError
import ru.garrorel.cc3.presentation.base.extensions.indicateLoading
import ru.garrorel.cc3.presentation.base.extensions.isForbidden
import ru.garrorel.cc3.presentation.base.extensions.toBadgeText
import ru.garrorel.cc3.presentation.base.extensions.toBrowserIntent
import ru.garrorel.cc3.presentation.base.extensions.toColor
import ru.garrorel.cc3.presentation.base.extensions.toCurrencySymbol
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R

/**
 * Each handler is registered once inside setup in the init block, and every handler emits state or
 * effect updates built with the state and effect helpers.
 */
@KoinViewModel
@Suppress("TooManyFunctions")
@OptIn(ExperimentalCoroutinesApi::class)
class MainViewModel(
    getMainInformationUseCase: GetMainInformationUseCase,
    changeProductFavoriteUseCase: ChangeProductFavoriteUseCase,
    changeQuantityProductInCartUseCase: ChangeQuantityProductInCartUseCase,
    checkBalanceVisibilityToggleUseCase: CheckBalanceVisibilityToggleUseCase,
    fetchCodeRequirementUseCase: FetchCodeRequirementUseCase,
    logAnalyticsEventUseCase: LogAnalyticsEventUseCase
) : MviViewModel<Intent, Effect, State>() {

    /**
     * The domain blocks from the latest load, replaced as a whole on each reload. Title, promo,
     * news and social clicks look up their links here, because the view objects do not carry those
     * links.
     */
    internal var _blocks: List<MainBlock> = emptyList()
    /**
     * Product id to cart quantity from the latest load. It seeds each fixed product's cart button,
     * and a failed cart change rolls the button back to this value, not to what the screen showed.
     */
    internal var _cartQuantities: Map<Long, Int> = emptyMap()

    /**
     * The intents given to setup, for the intent-flow helpers of this screen.
     */
    internal lateinit var intent: Flow<Intent>

    /**
     * All handlers are wired here, so they exist as soon as the view model is constructed.
     */
    init {
        setup {
            initialState = State()
            // The lateinit field is filled only here, so reading it before this assignment throws.
            intent = intents

            // Loads the screen on start and again on every FirstBindIntent (the error cover's retry)
            firstBindReplicableIntent<Intent.FirstBindIntent> {
                // Loads run one after another. A retry that arrives while a load is still
                // running waits until that load's flow completes.
                flatMapConcat {
                    // Both fields are written before the state is built, because toObjects reads
                    // _cartQuantities through toProductViewObject. If the order were swapped, cart
                    // buttons would show the previous load's quantities.
                    getMainInformationUseCase().map { information ->
                        _blocks = information.mainBlocks
                        _cartQuantities = information.cartQuantities
                        // A full rebuild. Favorite and cart states come from the fresh data,
                        // replacing any local edits.
                        state {
                            // toObjects runs inside this update and reads currentState for the old
                            // tab index, so a reload keeps the user's QuickActions tab.
                            copy(
                                flag = Flags.getOrNull(information.locale.country),
                                // The badge is only for authorized users.
                                notificationsBadge = if (information.isAuthorized) information.notificationsCount.toBadgeText() else "",
                                blocks = _blocks.toObjects(information.isAuthorized),
                                groupReceiver = information.groupReceiver?.toObject()
                            )
                        }
                    }
                        .handleUnauthorizedError { effect { Effect.RestartAppEffect } }
                        .indicateLoading {
                            // While loading, the full-screen loading cover is shown. Clearing it
                            // to null removes the cover once loading stops.
                            toggle { isLoading -> state { copy(coverState = if (isLoading) State.CoverState.Loading else null) } }
                            // The error cover carries FirstBindIntent as its retry intent. Sending
                            // that intent back makes the replicable handler above run the whole
                            // load again.
                            error { error -> state { copy(coverState = State.CoverState.Error(error.data, Intent.FirstBindIntent)) } }
                        }
                }
            }

            // The tab index is stored without a range check, and every QuickActions block gets the
            // same selection.
            intent<Intent.ClickTabQuickActionIntent> {
                map { intent ->
                    state {
                        copy(
                            blocks = blocks.map { block ->
                                if (block is State.QuickActionsViewObject) {
                                    // Only tab clicks ask for animated changes. Blocks rebuilt by
                                    // a load are created without setting this flag.
                                    block.copy(selectedTabIndex = intent.index, animateChanges = true)
                                } else {
                                    block
                                }
                            }
                        )
                    }
                }
            }

            // This and the following simple click handlers map one intent to one navigation effect
            // and never touch the state.
            intent<Intent.ClickFieldSearchIntent> {
                map { effect { Effect.NavigateToSearchEffect } }
            }

            intent<Intent.ClickButtonNotificationsIntent> {
                map { effect { Effect.NavigateToNotificationsEffect } }
            }

            intent<Intent.ClickButtonSupportIntent> {
                map { effect { Effect.NavigateToSupportEffect } }
            }

            intent<Intent.ClickButtonChangeReceiverIntent> {
                map { effect { Effect.NavigateToGroupReceiversEffect } }
            }

            intent<Intent.ClickButtonLocaleIntent> {
                map { effect { Effect.NavigateToLocaleEffect } }
            }

            intent<Intent.ClickButtonQuickActionsEditingIntent> {
                map { effect { Effect.NavigateToQuickActionsEffect } }
            }

            intent<Intent.ClickItemStoriesTopicIntent> {
                map { intent -> effect { Effect.NavigateToStoriesEffect(intent.topicId) } }
            }

            // Fixed and carousel product clicks both open the product by the id the intent
            // carries, without checking that it is still in the blocks.
            intent<Intent.ClickItemProductsFixedIntent> {
                map { intent -> effect { Effect.NavigateToProduct(intent.productId) } }
            }

            intent<Intent.ClickItemProductsCarouselIntent> {
                map { intent -> effect { Effect.NavigateToProduct(intent.productId) } }
            }

            intent<Intent.ClickButtonCategoriesShowAllIntent> {
                map { effect { Effect.NavigateToCatalog } }
            }

            intent<Intent.ClickButtonQuickActionsAmountVisibilityIntent> {
                // A new eye click cancels a check that is still pending. Only the first
                // QuickActions block is read; without one nothing is emitted.
                flatMapLatest {
                    // The mask flag is read from the view state, not from _blocks, because
                    // successful toggles change it only locally. The use case must get the value
                    // currently on screen.
                    val quickActions = currentState.blocks.filterIsInstance<State.QuickActionsViewObject>().firstOrNull()
                    if (quickActions == null) {
                        emptyFlow()
                    } else {
                        // The use case decides, from the current mask state, whether a setup or
                        // auth code screen must come first. WalletId.None is passed because
                        // balance visibility is not tied to a specific wallet.
                        checkBalanceVisibilityToggleUseCase.invoke(quickActions.isBalanceMasked).map { result ->
                            when (result) {
                                is CheckBalanceVisibilityToggleUseCase.BalanceCheckResult.NeedSetupCode ->
                                    effect { Effect.NavigateToSetupCodeEffect(WalletId.None) }

                                is CheckBalanceVisibilityToggleUseCase.BalanceCheckResult.NeedAuthCode ->
                                    effect { Effect.NavigateToAuthCodeEffect(WalletId.None) }

                                // Flips every QuickActions block, because the intent carries no
                                // block id.
                                is CheckBalanceVisibilityToggleUseCase.BalanceCheckResult.Success -> state {
                                    copy(
                                        blocks = blocks.map { block ->
                                            if (block is State.QuickActionsViewObject) {
                                                // The new value comes from the result, not from
                                                // negating the old flag, so the use case decides the
                                                // final state.
                                                block.copy(isBalanceMasked = result.newMaskedState)
                                            } else {
                                                block
                                            }
                                        }
                                    )
                                }
                            }
                        }
                    }
                }
            }

            // flatMapConcat queues rapid service taps, so each tap gets its own requirement check
            // in order.
            intent<Intent.ClickItemServiceIntent> {
                // A wallet service first checks the code requirement: setup or auth screens come
                // before the service itself. Other services navigate straight away.
                flatMapConcat { intent ->
                    fetchCodeRequirementUseCase(false).map { requirement ->
                        val walletId = getWalletIdForQuickActions(intent.type)
                        // For example, BONUS_MOVEMENT with SETUP gives
                        // NavigateToSetupCodeEffect(BonusDetails). CONTACTS with SETUP has no
                        // wallet id and gives NavigateFromServiceEffect(CONTACTS). BONUS_MOVEMENT
                        // with any other requirement also navigates straight to the service.
                        effect {
                            if (walletId != null && requirement == CodeRequirement.SETUP) {
                                Effect.NavigateToSetupCodeEffect(walletId)
                            } else if (walletId != null && requirement == CodeRequirement.AUTH) {
                                Effect.NavigateToAuthCodeEffect(walletId)
                            } else {
                                Effect.NavigateFromServiceEffect(intent.type)
                            }
                        }
                    }
                }
            }

            // transform lets the handler emit zero or one effect. Nothing is emitted when the
            // block id is not found, or when the link does not parse into a known deep link.
            intent<Intent.ClickButtonProductsCarouselTitleIntent> {
                transform { intent ->
                    _blocks.filterIsInstance<ProductsCarousel>()
                        .firstOrNull { it.id == intent.blockId }
                        ?.link
                        ?.let(::handleDeeplink)
                        ?.let { emit(it) }
                }
            }

            // This works the same as the carousel title, but looks the block up among
            // ProductsFixed blocks.
            intent<Intent.ClickButtonProductsFixedTitleIntent> {
                transform { intent ->
                    _blocks.filterIsInstance<ProductsFixed>()
                        .firstOrNull { it.id == intent.blockId }
                        ?.link
                        ?.let(::handleDeeplink)
                        ?.let { emit(it) }
                }
            }

            // The intent is ignored. The link comes from the first PromoBanner in the loaded
            // blocks, so with several promo banners only the first one's link is used.
            intent<Intent.ClickButtonPromoBannerIntent> {
                transform {
                    _blocks.filterIsInstance<PromoBanner>()
                        .firstOrNull()
                        ?.buttonLink
                        ?.let(::handleDeeplink)
                        ?.let { emit(it) }
                }
            }

            // News and social links open in the browser; a missing block or item emits nothing.
            intent<Intent.ClickButtonNewsShowAllIntent> {
                // The lookup is by id over all block types, and the safe cast drops a match that
                // is not a News block.
                transform { intent ->
                    (_blocks.firstOrNull { it.id == intent.blockId } as? News)
                        ?.link
                        ?.let { link -> emit(effect { Effect.StartActivityEffect(link.toBrowserIntent()) }) }
                }
            }

            // Both the block and the item are matched by id. A stale item id after a reload simply
            // emits nothing.
            intent<Intent.ClickItemNewsIntent> {
                transform { intent ->
                    (_blocks.firstOrNull { it.id == intent.blockId } as? News)
                        ?.items
                        ?.firstOrNull { it.id == intent.itemId }
                        ?.link
                        ?.let { link -> emit(effect { Effect.StartActivityEffect(link.toBrowserIntent()) }) }
                }
            }

            // The social title link opens in the browser as-is, without parsing it as a deep link.
            intent<Intent.ClickButtonSocialTitleIntent> {
                transform { intent ->
                    (_blocks.firstOrNull { it.id == intent.blockId } as? Social)
                        ?.link
                        ?.let { link -> emit(effect { Effect.StartActivityEffect(link.toBrowserIntent()) }) }
                }
            }

            // The banner's link travels in the intent itself, so no block lookup is needed.
            // mapNotNull drops links that handleDeeplink cannot map.
            intent<Intent.ClickButtonBannerCarouselIntent> {
                mapNotNull { handleDeeplink(it.link) }
            }

            // Category links go through the same deep link mapping as banners.
            intent<Intent.ClickItemCategoriesIntent> {
                mapNotNull { handleDeeplink(it.link) }
            }

            // flatMapConcat runs cart changes one after another, so two quick taps make two
            // sequential increase calls. ignoreElements drops the use case's own values, and only
            // the logging and error handling continue.
            intent<Intent.ClickButtonProductsFixedIncreaseIntent> {
                flatMapConcat { intent ->
                    changeQuantityLoading(
                        changeQuantityProductInCartUseCase(intent.productId, QuantityAction.INCREASE).ignoreElements()
                            // Logged only after the cart call completes. If that call throws, no
                            // event is logged and the error toast is shown.
                            .flatMapThrough {
                                // listOfNotNull turns a product missing from _blocks into an empty
                                // product list, so the event is still logged.
                                logAnalyticsEventUseCase(
                                    LogAnalyticsEventUseCase.Event.AddToCartEvent(listOfNotNull(findFixedProduct(intent.blockId, intent.productId)))
                                )
                            }
                            .handleUnauthorizedError { effect { Effect.RestartAppEffect } },
                        blockId = intent.blockId,
                        productId = intent.productId
                    )
                }
            }

            // This mirrors the increase handler with DECREASE and a remove-from-cart analytics
            // event.
            intent<Intent.ClickButtonProductsFixedDecreaseIntent> {
                flatMapConcat { intent ->
                    changeQuantityLoading(
                        changeQuantityProductInCartUseCase(intent.productId, QuantityAction.DECREASE).ignoreElements()
                            .flatMapThrough {
                                // The event is logged only after the decrease completes, with an
                                // empty list if the product is no longer in the loaded block.
                                logAnalyticsEventUseCase(
                                    LogAnalyticsEventUseCase.Event.RemoveFromCartEvent(listOfNotNull(findFixedProduct(intent.blockId, intent.productId)))
                                )
                            }
                            .handleUnauthorizedError { effect { Effect.RestartAppEffect } },
                        blockId = intent.blockId,
                        productId = intent.productId
                    )
                }
            }

            // Favorite changes are queued with flatMapConcat. Each one first marks the heart as
            // loading, and then sets it from the server's answer or rolls it back on error.
            intent<Intent.ClickButtonProductsFixedFavoriteIntent> {
                flatMapConcat { intent ->
                    changeProductFavoriteUseCase(intent.productId)
                        .map { favorite ->
                            state { copy(blocks = blocks.changeFavorite(intent) { FavoriteState(favorite.isFavorite, false) }) }
                        }
                        .handleUnauthorizedError { effect { Effect.RestartAppEffect } }
                        .indicateLoading {
                            // Only the loading flag changes here. The old favorite value stays
                            // visible until the answer arrives.
                            loading { state { copy(blocks = blocks.changeFavorite(intent) { it.copy(isLoading = true) }) } }
                            // snapshot groups the rollback and the toast, so both come from one
                            // error.
                            error { error ->
                                snapshot {
                                    // Clearing the loading flag leaves isFavorite as it was before
                                    // the click, which is the rollback.
                                    state { copy(blocks = blocks.changeFavorite(intent) { it.copy(isLoading = false) }) }
                                    effect {
                                        // A forbidden error gets its own message. Every other
                                        // error falls back to the common one.
                                        Effect.ShowToastEffect(
                                            UiText(if (error.isForbidden()) R.string.app_error_forbidden else R.string.app_error_common)
                                        )
                                    }
                                }
                            }
                        }
                }
            }
        }
    }

    /**
     * The loaded fixed-block product the analytics events describe; null when the block or the
     * product is gone.
     */
    private fun findFixedProduct(blockId: Long, productId: Long) =
        (_blocks.firstOrNull { it.id == blockId } as? ProductsFixed)?.items?.firstOrNull { it.id == productId }


    /**
     * Only these two quick actions need a wallet code check. Any other type returns null and
     * navigates directly in the service click handler.
     */
    internal fun getWalletIdForQuickActions(type: QuickActionType) = when (type) {
        QuickActionType.BONUS_MOVEMENT -> WalletId.BonusDetails
        QuickActionType.TRANSFER_BONUSES -> WalletId.BonusTransfer
        else -> null
    }

    // Shows a loading counter on the product until the cart change finishes
    internal fun changeQuantityLoading(
        flow: Flow<Pair<(State) -> State, List<(State) -> Effect>>>,
        blockId: Long,
        productId: Long
    ) = flow.indicateLoading {
        // At the start of the flow, only the matching product in the matching block switches to
        // its loading cart button. The same product shown in another block is left alone.
        loading {
            state {
                copy(
                    blocks = blocks.map { block ->
                        when {
                            block is State.ProductsFixedViewObject && block.id == blockId -> {
                                block.copy(
                                    products = block.products.map { product ->
                                        when {
                                            // The loading variant is derived from the current
                                            // button state, so a counter keeps its context while
                                            // the request runs.
                                            product.id == productId -> {
                                                product.copy(
                                                    cartButtonState = product.cartButtonState.loading()
                                                )
                                            }
                                            else -> product
                                        }
                                    }
                                )
                            }
                            else -> block
                        }
                    }
                )
            }
        }
        // On error, the button is rebuilt from the last loaded quantities, not from the state
        // before the click. For example, a stored 3 gives Counter(3), while 0 or a missing entry
        // gives the add button.
        error {
            snapshot {
                state {
                    copy(
                        blocks = blocks.map { block ->
                            if (block is State.ProductsFixedViewObject && block.id == blockId) {
                                block.copy(
                                    products = block.products.map { product ->
                                        if (product.id == productId) {
                                            product.copy(
                                                cartButtonState = _cartQuantities[productId]?.takeIf { it != 0 }
                                                    ?.let { CartButtonState.Counter(it) } ?: CartButtonState.AddButton()
                                            )
                                        } else {
                                            product
                                        }
                                    }
                                )
                            } else {
                                block
                            }
                        }
                    )
                }
                // Cart errors always show the common message, with no separate forbidden case as
                // in the favorite handler.
                effect { Effect.ShowToastEffect(UiText(R.string.app_error_common)) }
            }
        }
    }

    /**
     * Returns a navigation effect for the four deep link kinds it knows and null for everything
     * else. Callers rely on that null to emit nothing.
     */
    internal fun handleDeeplink(link: String) = when (val deeplink = link.parseDeepLink()) {
        is DeeplinkResult.Category -> effect {
            // A category link opens the product list filtered by the category code.
            Effect.NavigateToProductList(
                type = ProductListType.CATEGORY,
                code = deeplink.code
            )
        }
        is DeeplinkResult.Product -> effect { Effect.NavigateToProduct(deeplink.productId) }
        is DeeplinkResult.Catalog -> effect { Effect.NavigateToCatalog }
        is DeeplinkResult.Tags -> effect {
            // A tag link also opens the product list, using the tag's name as the code.
            Effect.NavigateToProductList(
                type = ProductListType.TAG,
                code = deeplink.name
            )
        }
        else -> null
    }

    /**
     * Badge colors are converted here, so every product and banner badge uses the same mapping.
     */
    private fun Badge.toBadgeViewObject() = BadgeViewObject(
        text = text,
        textColor = textColor.toColor(),
        backgroundColor = backgroundColor.toColor()
    )

    companion object {

        // The social block keeps at most the first six image URLs. Shorter lists pass through
        // whole.
        private const val SOCIAL_MAX_IMAGES = 6
    }

    /**
     * Blocks are ordered by position with a stable sort, so equal positions keep the server order.
     * Banner, category and news items are sorted too, while product, story and social lists keep
     * their order as received.
     */
    @Suppress("LongMethod", "CyclomaticComplexMethod")
    internal fun List<MainBlock>.toObjects(isAuthorized: Boolean): List<State.MainBlockViewObject> =
        sortedBy { it.position }.map { block ->
            when (block) {
                is BannerCarousel -> {
                    // Banner items keep their button link in the view object, which is why banner
                    // clicks can send the link in the intent.
                    State.BannerCarouselViewObject(
                        id = block.id,
                        items = block.items.sortedBy { it.position }.map {
                            State.BannerCarouselViewObject.BannerItemViewObject(
                                imageUrl = it.imageUrl,
                                text = it.text,
                                id = it.id,
                                position = it.position,
                                buttonText = it.buttonText,
                                buttonLink = it.buttonLink,
                                badges = it.badges.map { it.toBadgeViewObject() }
                            )
                        }
                    )
                }
                is Categories -> State.CategoriesViewObject(
                    id = block.id,
                    items = block.items.sortedBy { it.position }.map {
                        State.CategoriesViewObject.CategoryItemViewObject(
                            imageUrl = it.imageUrl,
                            title = it.title,
                            link = it.link
                        )
                    }
                )
                is Encyclopedia -> State.EncyclopediaViewObject(
                    id = block.id,
                    imageUrl = block.imageUrl,
                    title = block.title,
                    subTitle = block.subTitle
                )
                is News -> State.NewsViewObject(
                    id = block.id,
                    title = UiText(block.title),
                    items = block.items.sortedBy { it.position }
                        .map {
                            State.NewsViewObject.NewsItemViewObject(
                                id = it.id,
                                imageUrl = it.imageUrl,
                                title = it.title,
                                subtitle = it.subtitle
                            )
                        }
                )
                is ProductsCarousel -> State.ProductsCarouselViewObject(
                    id = block.id,
                    title = UiText(block.title),
                    isButtonVisible = block.link.isNotBlank(),
                    products = block.items.map { it.toProductShortViewObject() }
                )
                is ProductsFixed -> State.ProductsFixedViewObject(
                    id = block.id,
                    title = UiText(block.title),
                    isButtonVisible = block.link.isNotBlank(),
                    products = block.items.map { it.toProductViewObject(isAuthorized) }
                )
                is PromoBanner -> State.PromoBannerViewObject(
                    id = block.id,
                    imageUrl = block.imageUrl,
                    title = block.text,
                    buttonText = block.buttonText
                )
                is QuickActions -> {
                    // Progress is value divided by max, clamped to the range 0 to 1. For example,
                    // 30 of 120 gives 0.25, and 150 of 100 gives 1.5, which is clamped to 1. The
                    // raw value and max are still shown as text.
                    val volumeIndicators = block.volumeIndicators.map {
                        State.QuickActionsViewObject.VolumeIndicatorViewObject(
                            nameId = it.type.toIndicatorNameRes(),
                            value = it.value.toString(),
                            max = it.max.toString(),
                            progress = (it.value.toFloat() / it.max).coerceIn(0f, 1f)
                        )
                    }

                    // Keeps the tab that was selected before the blocks were rebuilt
                    val selectedTabIndex =
                        (currentState.blocks.find { it is State.QuickActionsViewObject } as? State.QuickActionsViewObject)?.selectedTabIndex
                            ?: 0

                    // Types that toObject maps to null, such as CORAL_WALLET and TRANSFER_ACCOUNT,
                    // do not become service tiles. They only control whether the amounts below are
                    // shown.
                    val servicesViewObject = block.quickActions.mapNotNull { it.toObject() }

                    // The bonus amount is shown only when CORAL_WALLET is among the quick actions.
                    // It joins the formatted amount and the currency symbol through one format
                    // string.
                    val bonuses = if (block.quickActions.contains(QuickActionType.CORAL_WALLET)) {
                        UiText(
                            R.string.app_format_join_words,
                            block.bonuses.formatAmount(true),
                            block.currency.toCurrencySymbol()
                        )
                    } else {
                        UiText.EMPTY
                    }

                    // Transfer points are shown without a currency symbol and only when
                    // TRANSFER_ACCOUNT is present. Otherwise the text is empty.
                    val transferPoints = if (block.quickActions.contains(QuickActionType.TRANSFER_ACCOUNT)) {
                        UiText(block.transferPoints.formatAmount(true))
                    } else {
                        UiText.EMPTY
                    }

                    // The mask flag comes fresh from the domain block, so a reload resets any
                    // local eye toggle to the server's value.
                    State.QuickActionsViewObject(
                        id = block.id,
                        selectedTabIndex = selectedTabIndex,
                        isBalanceMasked = block.isBalanceMasked,
                        volumeIndicators = volumeIndicators,
                        bonuses = bonuses,
                        transferPoints = transferPoints,
                        services = servicesViewObject
                    )
                }
                is Social -> {
                    // The social link is stored in the view object as well as in _blocks. The
                    // click handler still reads it from _blocks.
                    State.SocialViewObject(
                        id = block.id,
                        title = UiText(block.title),
                        link = block.link,
                        imageUrls = block.imageUrls.take(SOCIAL_MAX_IMAGES)
                    )
                }
                is Stories -> State.StoriesViewObject(
                    id = block.id,
                    topics = block.topics.map {
                        State.StoriesViewObject.TopicViewObject(
                            id = it.id,
                            imageUrl = it.imageUrl,
                            name = it.name,
                            isUnviewed = it.isUnviewed
                        )
                    }
                )
            }
        }

    /**
     * The short form shows only the club price and carries no cart or favorite state.
     */
    private fun Product.toProductShortViewObject() = ProductShortViewObject(
        id = id,
        imageUrl = previewPicture,
        name = UiText(name),
        previewText = UiText(previewText),
        price = clubPrice.combine(),
        isAvailable = isAvailable,
        badges = badges.map { it.toBadgeViewObject() }
    )

    /**
     * The cart button comes from the quantities of the latest load. The favorite state always
     * starts with loading off.
     */
    private fun Product.toProductViewObject(isAuthorized: Boolean) =
        ProductViewObject(
            id = id,
            image = previewPicture,
            name = UiText(name),
            previewText = UiText(previewText),
            clubPrice = clubPrice.combine(),
            originalPrice = UiText.orEmpty(originalPrice?.combine()),
            retailPrice = if (isAuthorized) {
                // Authorized users see no retail price line.
                UiText.EMPTY
            } else {
                // Guests see the retail price with its currency through a catalog hint string,
                // next to the club price.
                UiText(
                    R.string.catalog_product_list_without_auth,
                    retailPrice.amount.formatAmount(true),
                    retailPrice.currency.toCurrencySymbol()
                )
            },
            bonusPoints = UiText(bonusPoints.formatAmount(false)),
            favoriteState = FavoriteState(isFavorite, false),
            isAvailable = isAvailable,
            badges = badges.map { it.toBadgeViewObject() },
            cartButtonState = _cartQuantities[id]?.takeIf { it != 0 }
                ?.let { CartButtonState.Counter(it) } ?: CartButtonState.AddButton()
        )

    /**
     * The when has no else branch, so every indicator type must be listed here for this to
     * compile.
     */
    private fun IndicatorType.toIndicatorNameRes() =
        when (this) {
            IndicatorType.LO -> R.string.main_volume_indicator_lo
            IndicatorType.GO -> R.string.main_volume_indicator_go
            IndicatorType.SOP -> R.string.main_volume_indicator_sop
            IndicatorType.SOP2 -> R.string.main_volume_indicator_sop2
        }

    /**
     * Returns null for any quick action type without a tile, and the caller drops those with
     * mapNotNull.
     */
    @Suppress("CyclomaticComplexMethod")
    internal fun QuickActionType.toObject() =
        when (this) {
            QuickActionType.BONUS_MOVEMENT -> {
                State.QuickActionsViewObject.ServiceViewObject(
                    nameId = R.string.main_bonus_movement,
                    iconId = R.drawable.ic_app_bonus,
                    type = this
                )
            }
            QuickActionType.TRANSFER_BONUSES -> {
                State.QuickActionsViewObject.ServiceViewObject(
                    nameId = R.string.main_transfer_bonuses,
                    iconId = R.drawable.ic_main_coral_wallet,
                    type = this
                )
            }
            QuickActionType.MARKUP -> {
                State.QuickActionsViewObject.ServiceViewObject(
                    nameId = R.string.main_markup,
                    iconId = R.drawable.ic_main_markup,
                    type = this
                )
            }
            QuickActionType.CONTACTS ->
                State.QuickActionsViewObject.ServiceViewObject(
                    nameId = R.string.main_contacts,
                    iconId = R.drawable.ic_main_contacts,
                    type = this
                )
            QuickActionType.ORDER_HISTORY ->
                State.QuickActionsViewObject.ServiceViewObject(
                    nameId = R.string.main_order_history,
                    iconId = R.drawable.ic_main_order_history,
                    type = this
                )
            QuickActionType.GROUP_RECEIVERS ->
                State.QuickActionsViewObject.ServiceViewObject(
                    nameId = R.string.main_group_receivers,
                    iconId = R.drawable.ic_main_group_recipient,
                    type = this
                )
            QuickActionType.TRANSFER_ACCOUNT_MANAGER ->
                State.QuickActionsViewObject.ServiceViewObject(
                    nameId = R.string.main_transfer_account_manager,
                    iconId = R.drawable.ic_main_transfer_manager,
                    type = this
                )
            QuickActionType.TRANSFER_ACCOUNT_DETAILS ->
                State.QuickActionsViewObject.ServiceViewObject(
                    nameId = R.string.main_transfer_account_details,
                    iconId = R.drawable.ic_main_transfer_details,
                    type = this
                )
            QuickActionType.FILE_STORAGE ->
                State.QuickActionsViewObject.ServiceViewObject(
                    nameId = R.string.main_file_storage,
                    iconId = R.drawable.ic_main_file_storage,
                    type = this
                )
            QuickActionType.SALES_OFFICES ->
                State.QuickActionsViewObject.ServiceViewObject(
                    nameId = R.string.main_sales_offices,
                    iconId = R.drawable.ic_app_offices,
                    type = this
                )
            QuickActionType.REGISTRATION ->
                State.QuickActionsViewObject.ServiceViewObject(
                    nameId = R.string.main_registration,
                    iconId = R.drawable.ic_app_profile_unauthorized,
                    type = this
                )
            else -> null
        }

    /**
     * The numeric id becomes a string for the view object. The other fields are copied as they
     * are.
     */
    internal fun GroupReceiver.toObject() =
        GroupReceiverViewObject(
            id = id.toString(),
            avatar = avatar,
            surname = surname,
            name = name
        )
}

/**
 * Applies the update to the favorite state of the product inside the block with the given id;
 * the same product in other blocks keeps its state.
 */
internal fun List<State.MainBlockViewObject>.changeFavorite(
    intent: Intent.ClickButtonProductsFixedFavoriteIntent,
    update: (FavoriteState) -> FavoriteState
) = map { block ->
    if (block is State.ProductsFixedViewObject && block.id == intent.blockId) {
        // Only the product with the intent's id inside the block with the intent's id is updated.
        // For example, the same product id in another fixed block keeps its old favorite state.
        block.copy(products = block.products.map { product ->
            if (product.id == intent.productId) product.copy(favoriteState = update(product.favoriteState)) else product
        })
    } else {
        block
    }
}
