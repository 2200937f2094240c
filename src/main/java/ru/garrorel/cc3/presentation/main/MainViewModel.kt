package ru.garrorel.cc3.presentation.main

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.transform
import org.koin.android.annotation.KoinViewModel
import ru.garrorel.cc3.domain.base.entities.catalog.CartButtonState
import ru.garrorel.cc3.domain.base.entities.catalog.ProductListType
import ru.garrorel.cc3.domain.base.entities.common.Badge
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
import ru.garrorel.cc3.presentation.base.extensions.formatAmount
import ru.garrorel.cc3.presentation.base.extensions.indicateLoading
import ru.garrorel.cc3.presentation.base.extensions.toColor
import ru.garrorel.cc3.presentation.base.extensions.toCurrencySymbol
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R

/**
 * Main screen state holder. Domain blocks from the latest load are mapped into view objects, and
 * clicks become state updates or navigation effects.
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
     * Domain blocks from the last successful load. The view-all handlers look up links here,
     * because view objects keep only hasViewAllButton and not the link.
     */
    private var _blocks: List<MainBlock> = emptyList()
    /**
     * Product id to cart quantity, read by toProductViewObject. It is replaced as a whole on every
     * load.
     */
    private var _cartQuantities: Map<Long, Int> = emptyMap()

    init {
        setup {
            setInitialState(State())

            // Loads the screen on start and again on every refresh
            firstBindReplicableIntent<Intent.Refresh> {
                // Loads run one after another. A refresh that arrives while a load is still
                // running waits until that load's flow completes.
                flatMapConcat {
                    getMainInformationUseCase().map { information ->
                        _blocks = information.blocks
                        // Must be assigned before the toObjects call below, because
                        // toProductViewObject reads it to pick each product's cart button.
                        _cartQuantities = information.cartQuantities
                        // A full rebuild. Balance visibility goes back to hidden, and favorite and
                        // cart states come from the fresh data, replacing any local edits.
                        state { copy(blocks = _blocks.toObjects(information.isAuthorized)) }
                    }
                }
            }

            // Only the QuickActions block whose id matches the intent changes. Other blocks keep
            // their selected tab.
            intent<Intent.QuickActionsTabClick> {
                map { intent ->
                    state {
                        copy(
                            blocks = blocks.map { block ->
                                if (block is State.QuickActionsViewObject && block.id == intent.id) {
                                    block.copy(selectedTabIndex = intent.index)
                                } else {
                                    block
                                }
                            }
                        )
                    }
                }
            }

            intent<Intent.CatalogClick> {
                map { effect { Effect.NavigateToCatalog } }
            }

            intent<Intent.ProductClick> {
                map { intent -> effect { Effect.NavigateToProduct(intent.id) } }
            }

            intent<Intent.RegistrationClick> {
                map { effect { Effect.NavigateToRegistration } }
            }

            intent<Intent.ProfileClick> {
                map { effect { Effect.NavigateToProfile } }
            }

            intent<Intent.BalanceEyeClick> {
                // A new eye click cancels a check that is still pending. The balance flips only
                // when the use case returns true; otherwise nothing is emitted.
                flatMapLatest {
                    flow {
                        if (checkBalanceVisibilityToggleUseCase()) {
                            emit(
                                state {
                                    copy(
                                        blocks = blocks.map { block ->
                                            if (block is State.QuickActionsViewObject) {
                                                // Flips every QuickActions block, not just one,
                                                // because the intent carries no block id.
                                                block.copy(isBalanceVisible = !block.isBalanceVisible)
                                            } else {
                                                block
                                            }
                                        }
                                    )
                                }
                            )
                        }
                    }
                }
            }

            intent<Intent.FetchCodeClick> {
                // Requests run in order, so each click produces exactly one ShowCodeRequirement
                // effect.
                flatMapConcat {
                    flow {
                        val requirement = fetchCodeRequirementUseCase()
                        emit(effect { Effect.ShowCodeRequirement(requirement) })
                    }
                }
            }

            intent<Intent.CounterClick> {
                map { effect { Effect.NavigateToCart } }
            }

            intent<Intent.ProductsCarouselViewAllClick> {
                // Emits nothing when the block id is not found, the block has no link, or the link
                // is not a supported deeplink.
                transform { intent ->
                    _blocks.filterIsInstance<ProductsCarousel>()
                        .firstOrNull { it.id == intent.id }
                        ?.link
                        ?.handleDeeplink()
                        ?.let { emit(it) }
                }
            }

            intent<Intent.ProductsFixedViewAllClick> {
                transform { intent ->
                    _blocks.filterIsInstance<ProductsFixed>()
                        .firstOrNull { it.id == intent.id }
                        ?.link
                        ?.handleDeeplink()
                        ?.let { emit(it) }
                }
            }

            intent<Intent.QuickActionClick> {
                // Only BONUS_MOVEMENT and TRANSFER_BONUSES lead to a wallet. Every other type is
                // dropped here.
                mapNotNull { intent ->
                    getWalletIdForQuickActions(intent.type)?.let { walletId ->
                        effect { Effect.NavigateToWallet(walletId) }
                    }
                }
            }

            intent<Intent.AuthorizationButtonClick> {
                map { effect { Effect.NavigateToAuthorization } }
            }

            intent<Intent.Deeplink> {
                // Unsupported links are dropped by mapNotNull, so the click does nothing.
                mapNotNull { it.link.handleDeeplink() }
            }

            intent<Intent.GroupReceiverClick> {
                map { intent -> effect { Effect.NavigateToGroupReceiver(intent.receiver.toObject()) } }
            }

            intent<Intent.BannerClick> {
                mapNotNull { it.link.handleDeeplink() }
            }

            intent<Intent.CategoryClick> {
                mapNotNull { it.link.handleDeeplink() }
            }

            intent<Intent.OriginalDocumentsClick> {
                map { effect { Effect.NavigateToOriginalDocuments } }
            }

            // Same behaviour as IncreaseQuantityClick: both ask the use case to increase the
            // quantity by one step.
            intent<Intent.AddToCart> {
                flatMapConcat { intent ->
                    flow {
                        changeQuantityProductInCartUseCase(
                            ChangeQuantityProductInCartUseCase.Params.Increase(
                                productId = intent.productId
                            )
                        )
                        // Logged only after the cart call returns. If that call throws, the flow
                        // stops, no event is logged, and the error toast is shown.
                        logAnalyticsEventUseCase(
                            AnalyticEvents.PRODUCT_ADDED_TO_CART_FROM_MAIN(
                                intent.productId
                            )
                        )
                        // The state is left unchanged. The emission only marks that the cart
                        // change and the log have finished.
                        emit(state { this })
                    }.changeQuantityLoading(intent.blockId, intent.productId)
                }
            }

            intent<Intent.IncreaseQuantityClick> {
                flatMapConcat { intent ->
                    flow {
                        changeQuantityProductInCartUseCase(
                            ChangeQuantityProductInCartUseCase.Params.Increase(
                                productId = intent.productId
                            )
                        )
                        logAnalyticsEventUseCase(
                            AnalyticEvents.PRODUCT_ADDED_TO_CART_FROM_MAIN(
                                intent.productId
                            )
                        )
                        emit(state { this })
                    }.changeQuantityLoading(intent.blockId, intent.productId)
                }
            }

            intent<Intent.FavoriteClick> {
                flatMapConcat { intent ->
                    flow {
                        // The returned value is used as the product's new favorite flag.
                        val isFavorite = changeProductFavoriteUseCase(
                            ChangeProductFavoriteUseCase.Params(
                                productId = intent.productId
                            )
                        )
                        emit(
                            state {
                                copy(
                                    blocks = blocks.map { block ->
                                        if (block is State.ProductsFixedViewObject && block.id == intent.blockId) {
                                            block.copy(
                                                products = block.products.map { product ->
                                                    if (product.id == intent.productId) {
                                                        product.copy(favoriteState = FavoriteState(isFavorite, false))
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
                        )
                    }
                }
            }

            intent<Intent.MarkupClick> {
                map { effect { Effect.NavigateToMarkup } }
            }

            intent<Intent.ContactsClick> {
                map { effect { Effect.NavigateToContacts } }
            }
        }
    }

    /**
     * Wallet target for a quick action. Types without a wallet screen give null.
     */
    private fun getWalletIdForQuickActions(type: QuickActionType) = when (type) {
        QuickActionType.BONUS_MOVEMENT -> WalletId.BonusDetails
        QuickActionType.TRANSFER_BONUSES -> WalletId.BonusTransfer
        else -> null
    }

    // Shows a loading counter on the product until the cart change finishes
    private fun Flow<Pair<(State) -> State, List<(State) -> Effect>>>.changeQuantityLoading(
        blockId: Long,
        productId: Long
    ) = indicateLoading {
        // The loading counter is set only on the matching product inside the ProductsFixed block
        // with a matching id. Carousel products have no cart button.
        loading {
            state {
                copy(
                    blocks = blocks.map { block ->
                        when {
                            block is State.ProductsFixedViewObject && block.id == blockId -> {
                                block.copy(
                                    products = block.products.map { product ->
                                        when {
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
        // Any failure during the cart change ends in a generic error toast.
        error { effect { Effect.ShowToastEffect(UiText(R.string.app_error_common)) } }
    }

    /**
     * Maps a link to a navigation effect. Category uses deeplink.code and Tags uses deeplink.name
     * as the list id. Any other parse result gives null.
     */
    private fun String.handleDeeplink() = when (val deeplink = parseDeepLink()) {
        is DeeplinkResult.Category -> effect {
            Effect.NavigateToProductList(
                type = ProductListType.CATEGORY,
                id = deeplink.code
            )
        }
        is DeeplinkResult.Product -> effect { Effect.NavigateToProduct(deeplink.productId) }
        is DeeplinkResult.Catalog -> effect { Effect.NavigateToCatalog }
        is DeeplinkResult.Tags -> effect {
            Effect.NavigateToProductList(
                type = ProductListType.TAG,
                id = deeplink.name
            )
        }
        else -> null
    }

    private fun Badge.toBadgeViewObject() = BadgeViewObject(
        text = text,
        textColor = textColor.toColor(),
        bgColor = backgroundColor.toColor()
    )

    companion object {

        // Upper limit only. take returns fewer images when the block has fewer.
        private const val SOCIAL_MAX_IMAGES = 6
    }

    @Suppress("LongMethod", "CyclomaticComplexMethod")
    private fun List<MainBlock>.toObjects(isAuthorized: Boolean): List<State.MainBlockViewObject> =
        sortedBy { it.position }.map { block ->
            when (block) {
                is BannerCarousel -> {
                    State.BannerCarouselViewObject(
                        id = block.id,
                        bannerItems = block.items.sortedBy { it.position }.map {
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
                    categories = block.items.sortedBy { it.position }.map {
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
                    news = block.items.sortedBy { it.position }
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
                    hasViewAllButton = block.link.isNotBlank(),
                    products = block.items.map { it.toProductShortViewObject() }
                )
                is ProductsFixed -> State.ProductsFixedViewObject(
                    id = block.id,
                    title = UiText(block.title),
                    hasViewAllButton = block.link.isNotBlank(),
                    products = block.items.map { it.toProductViewObject(isAuthorized) }
                )
                is PromoBanner -> State.PromoBannerViewObject(
                    id = block.id,
                    imageUrl = block.imageUrl,
                    text = block.text,
                    buttonText = block.buttonText
                )
                is QuickActions -> {
                    val volumeIndicators = block.volumeIndicators.map {
                        State.QuickActionsViewObject.VolumeIndicatorViewObject(
                            indicatorNameRes = it.type.toIndicatorNameRes(),
                            indicatorValue = it.value.toString(),
                            indicatorMaxValue = it.max.toString(),
                            progress = (it.value.toFloat() / it.max).coerceIn(0f, 1f)
                        )
                    }

                    // Keeps the tab that was selected before the blocks were rebuilt
                    val selectedTabIndex =
                        (currentState.blocks.find { it is State.QuickActionsViewObject } as? State.QuickActionsViewObject)?.selectedTabIndex
                            ?: 0

                    // Types that toObject does not map to a service tile are dropped from the tile
                    // list.
                    val servicesViewObject = block.quickActions.mapNotNull { it.toObject() }

                    // Bonuses are shown only when the CORAL_WALLET action is present. Without it
                    // the text is empty.
                    val bonuses = if (block.quickActions.contains(QuickActionType.CORAL_WALLET)) {
                        UiText(
                            R.string.app_format_join_words,
                            block.bonuses.formatAmount(true),
                            block.currency.toCurrencySymbol()
                        )
                    } else {
                        UiText.EMPTY
                    }

                    // Transfer points are shown only when the TRANSFER_ACCOUNT action is present.
                    val transferPoints = if (block.quickActions.contains(QuickActionType.TRANSFER_ACCOUNT)) {
                        UiText(block.transferPoints.formatAmount(true))
                    } else {
                        UiText.EMPTY
                    }

                    // Only the first QuickActions block found in the current state is used for the
                    // tab index. Visibility always starts hidden after a load.
                    State.QuickActionsViewObject(
                        id = block.id,
                        selectedTabIndex = selectedTabIndex,
                        isBalanceVisible = false,
                        isBalanceMasked = block.isBalanceMasked,
                        volumeIndicators = volumeIndicators,
                        bonuses = bonuses,
                        transferPoints = transferPoints,
                        servicesViewObject = servicesViewObject
                    )
                }
                is Social -> {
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
                            hasNewStories = it.isUnviewed
                        )
                    }
                )
            }
        }

    /**
     * The short form for carousels has no favorite, cart or retail price fields.
     */
    private fun Product.toProductShortViewObject() = ProductShortViewObject(
        id = id,
        imageUrl = previewPicture,
        title = UiText(name),
        article = UiText(previewText),
        price = clubPrice.combine(),
        isAvailable = isAvailable,
        badges = badges.map { it.toBadgeViewObject() }
    )

    /**
     * Full product card for fixed blocks. The retail price line is shown only to unauthorized
     * users. A quantity that is missing or 0 shows the add button; any other value shows a counter
     * with that number.
     */
    private fun Product.toProductViewObject(isAuthorized: Boolean) =
        ProductViewObject(
            id = id,
            imageUrl = previewPicture,
            title = UiText(name),
            article = UiText(previewText),
            price = clubPrice.combine(),
            oldPrice = UiText.orEmpty(originalPrice?.combine()),
            retailPrice = if (isAuthorized) {
                UiText.EMPTY
            } else {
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

    private fun IndicatorType.toIndicatorNameRes() =
        when (this) {
            IndicatorType.LO -> R.string.main_volume_indicator_lo
            IndicatorType.GO -> R.string.main_volume_indicator_go
            IndicatorType.SOP -> R.string.main_volume_indicator_sop
            IndicatorType.SOP2 -> R.string.main_volume_indicator_sop2
        }

    /**
     * Icon and title for each quick action. Types without an entry give null and get no tile.
     */
    @Suppress("CyclomaticComplexMethod")
    private fun QuickActionType.toObject() =
        when (this) {
            QuickActionType.BONUS_MOVEMENT -> {
                State.QuickActionsViewObject.ServiceViewObject(
                    titleRes = R.string.main_bonus_movement,
                    iconRes = R.drawable.ic_app_bonus,
                    type = this
                )
            }
            QuickActionType.TRANSFER_BONUSES -> {
                State.QuickActionsViewObject.ServiceViewObject(
                    titleRes = R.string.main_transfer_bonuses,
                    iconRes = R.drawable.ic_main_coral_wallet,
                    type = this
                )
            }
            QuickActionType.MARKUP -> {
                State.QuickActionsViewObject.ServiceViewObject(
                    titleRes = R.string.main_markup,
                    iconRes = R.drawable.ic_main_markup,
                    type = this
                )
            }
            QuickActionType.CONTACTS ->
                State.QuickActionsViewObject.ServiceViewObject(
                    titleRes = R.string.main_contacts,
                    iconRes = R.drawable.ic_main_contacts,
                    type = this
                )
            QuickActionType.ORDER_HISTORY ->
                State.QuickActionsViewObject.ServiceViewObject(
                    titleRes = R.string.main_order_history,
                    iconRes = R.drawable.ic_main_order_history,
                    type = this
                )
            QuickActionType.GROUP_RECEIVERS ->
                State.QuickActionsViewObject.ServiceViewObject(
                    titleRes = R.string.main_group_receivers,
                    iconRes = R.drawable.ic_main_group_recipient,
                    type = this
                )
            QuickActionType.TRANSFER_ACCOUNT_MANAGER ->
                State.QuickActionsViewObject.ServiceViewObject(
                    titleRes = R.string.main_transfer_account_manager,
                    iconRes = R.drawable.ic_main_transfer_manager,
                    type = this
                )
            QuickActionType.TRANSFER_ACCOUNT_DETAILS ->
                State.QuickActionsViewObject.ServiceViewObject(
                    titleRes = R.string.main_transfer_account_details,
                    iconRes = R.drawable.ic_main_transfer_details,
                    type = this
                )
            QuickActionType.FILE_STORAGE ->
                State.QuickActionsViewObject.ServiceViewObject(
                    titleRes = R.string.main_file_storage,
                    iconRes = R.drawable.ic_main_file_storage,
                    type = this
                )
            QuickActionType.SALES_OFFICES ->
                State.QuickActionsViewObject.ServiceViewObject(
                    titleRes = R.string.main_sales_offices,
                    iconRes = R.drawable.ic_app_offices,
                    type = this
                )
            QuickActionType.REGISTRATION ->
                State.QuickActionsViewObject.ServiceViewObject(
                    titleRes = R.string.main_registration,
                    iconRes = R.drawable.ic_app_profile_unauthorized,
                    type = this
                )
            else -> null
        }

    /**
     * The receiver id is passed on as text.
     */
    private fun GroupReceiver.toObject() =
        GroupReceiverViewObject(
            id = id.toString(),
            avatarUrl = avatar,
            surName = surname,
            name = name
        )
}
