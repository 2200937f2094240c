/*
 * Builds the main screen of the app as a single column of feed blocks under a top bar. The blocks
 * are driven by one immutable State and one emitter of Intent values. MainScreen gets the view
 * model through Koin and wraps it in a Builder. It sends every navigation-type Effect to the
 * matching callback supplied by the caller. Root crossfades between a loading or error cover and
 * Content. Content draws the app bar, a LazyColumn of blocks dispatched by type in MainBlock, a
 * closing support block and, when one is set, a group receiver card pinned over the bottom edge.
 * Data only flows down as State, and every user action flows back up as an Intent passed to the
 * emitter; no composable here changes state directly.
 */
package ru.garrorel.cc3.presentation.main

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import org.koin.compose.viewmodel.koinViewModel
import ru.garrorel.cc3.domain.base.entities.catalog.ProductListType
import ru.garrorel.cc3.domain.base.entities.common.WalletId
import ru.garrorel.cc3.domain.base.entities.main.QuickActionType
import ru.garrorel.cc3.presentation.base.arch.Builder
import ru.garrorel.cc3.presentation.base.arch.MviViewModel
import ru.garrorel.cc3.presentation.base.composables.compound.CoralAsyncImage
import ru.garrorel.cc3.presentation.base.composables.compound.CoralGroupReceiver
import ru.garrorel.cc3.presentation.base.composables.compound.CoralPrivacyMask
import ru.garrorel.cc3.presentation.base.composables.compound.CoralProductBadge
import ru.garrorel.cc3.presentation.base.composables.compound.CoralTabs
import ru.garrorel.cc3.presentation.base.composables.compound.GROUP_RECEIVER_HEIGHT
import ru.garrorel.cc3.presentation.base.composables.compound.TabItem
import ru.garrorel.cc3.presentation.base.composables.compound.appbars.CoralFakeSearchAppBar
import ru.garrorel.cc3.presentation.base.composables.compound.images.CoralFlagImage
import ru.garrorel.cc3.presentation.base.composables.compound.items.product.CoralProductItem
import ru.garrorel.cc3.presentation.base.composables.compound.items.product.CoralProductShortItem
import ru.garrorel.cc3.presentation.base.composables.compound.items.product.ProductViewObject
import ru.garrorel.cc3.presentation.base.composables.screens.CoralCoverCrossfade
import ru.garrorel.cc3.presentation.base.composables.screens.CoralError
import ru.garrorel.cc3.presentation.base.composables.screens.CoralProgress
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.ButtonAppearance
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralButton
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralIcon
import ru.garrorel.cc3.presentation.base.extensions.arcBackground
import ru.garrorel.cc3.presentation.base.extensions.primaryBorder
import ru.garrorel.cc3.presentation.base.extensions.rippleClickable
import ru.garrorel.cc3.presentation.base.extensions.showToast
import ru.garrorel.cc3.presentation.base.utils.CoralLongPreview
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

/**
 * Number of image columns per row in SocialBlock; it sets both the chunk size and the count of
 * filler spacers in a short row.
 */
private const val SOCIAL_IMAGE_COLUMNS = 3

/**
 * Module-visible fixed size of a carousel product item, 148 dp wide by 298 dp tall.
 */
internal val PRODUCT_CAROUSEL_ITEM_SIZE = DpSize(148.dp, 298.dp)

/**
 * Diameter of a story topic's circular image; the unviewed marker is drawn inside this box.
 */
private val STORIES_TOPIC_SIZE = 80.dp

/**
 * Diameter of the unviewed marker placed in the top end corner of a story topic image.
 */
private val STORIES_INDICATOR_SIZE = 18.dp

private const val TEXT_MAX_LINES = 2

/**
 * Vertical gap that MainBlock adds below every block, so the feed has this spacing between blocks
 * and also after the last block, before the support block.
 */
internal val SPACE_BETWEEN_BLOCKS = 32.dp

/**
 * Entry point of the main screen. The caller passes one callback per navigation target, and this
 * function maps view model effects onto them. restartApp is passed through untouched for the
 * RestartAppEffect.
 */
@Composable
fun MainScreen(
    navigateToLocale: () -> Unit,
    navigateToSearch: () -> Unit,
    navigateToNotifications: () -> Unit,
    navigateToCatalog: () -> Unit,
    navigateToProductList: (ProductListType, String) -> Unit,
    navigateToProduct: (Long) -> Unit,
    navigateToQuickActions: () -> Unit,
    navigateFromService: (
        quickActionType: QuickActionType,
    ) -> Unit,
    navigateToSupport: () -> Unit,
    navigateToStories: (Long) -> Unit,
    navigateToGroupReceivers: () -> Unit,
    navigateToSetupCode: (
        walletId: WalletId
    ) -> Unit,
    navigateToAuthCode: (
        walletId: WalletId
    ) -> Unit,
    restartApp: () -> Unit,
) {
    // The current Context is handed to the Builder, which the effect handler below uses to start
    // activities and show toasts.
    val currentContext = LocalContext.current
    // The view model is typed as the generic MviViewModel so that only its state, emitter and
    // effect handling are used here.
    val viewModel: MviViewModel<Intent, Effect, State> = koinViewModel<MainViewModel>()
    // The Builder bundles the context, the view model's state and its emitter. Its state and
    // emitter are what Root finally receives.
    val builder = Builder<Intent, Effect, State>(currentContext, viewModel.state, viewModel.emitter)

    // Effects coming from the view model are forwarded to the builder's current handler
    val effectsHandler = remember(builder) {
        { effect: Effect -> builder.effectsHandler.invoke(effect) }
    }
    // The lambda looks up builder.effectsHandler each time an effect arrives rather than capturing
    // it once. Effects therefore reach whichever handler is installed on the builder at that
    // moment, including the one set at the end of this function.
    viewModel.handleEffects(effectsHandler)

    // The mapping lambda is keyed on every callback and on the builder, so it is rebuilt whenever
    // the caller passes a new navigation lambda. This keeps an effect from ever invoking a stale
    // callback. Most branches only forward effect data: NavigateToProductList passes the type and
    // code, and the wallet-based branches pass the walletId. StartActivityEffect and
    // ShowToastEffect use the builder's context instead of a callback.
    val effectToNavigate = remember(
        navigateToLocale,
        navigateToSearch,
        navigateToNotifications,
        navigateToCatalog,
        navigateToProductList,
        navigateToProduct,
        navigateToQuickActions,
        navigateFromService,
        navigateToSupport,
        navigateToStories,
        navigateToGroupReceivers,
        builder,
        navigateToSetupCode,
        navigateToAuthCode,
        restartApp
    ) {
        { effect: Effect ->
            when (effect) {
                is Effect.NavigateToLocaleEffect -> navigateToLocale.invoke()
                is Effect.NavigateToSearchEffect -> navigateToSearch.invoke()
                is Effect.NavigateToNotificationsEffect -> navigateToNotifications.invoke()
                is Effect.NavigateToCatalog -> navigateToCatalog.invoke()
                is Effect.NavigateToProductList -> navigateToProductList.invoke(
                    effect.type,
                    effect.code
                )

                is Effect.NavigateToProduct -> navigateToProduct.invoke(effect.productId)
                is Effect.NavigateToQuickActionsEffect -> navigateToQuickActions.invoke()
                is Effect.NavigateFromServiceEffect -> navigateFromService.invoke(effect.type)
                is Effect.NavigateToSupportEffect -> navigateToSupport.invoke()
                is Effect.NavigateToStoriesEffect -> navigateToStories.invoke(effect.topicId)
                is Effect.NavigateToGroupReceiversEffect -> navigateToGroupReceivers.invoke()
                is Effect.StartActivityEffect -> builder.context.startActivity(effect.intent)
                is Effect.ShowToastEffect -> builder.context.showToast(effect.text)
                is Effect.NavigateToSetupCodeEffect -> navigateToSetupCode.invoke(effect.walletId)
                is Effect.NavigateToAuthCodeEffect -> navigateToAuthCode.invoke(effect.walletId)
                is Effect.RestartAppEffect -> restartApp.invoke()
            }
        }
    }
    // Installing the handler on the builder completes the chain started at the handleEffects call
    // above: view model effect, then builder handler, then this when expression.
    builder.handleEffects(effectToNavigate)
    // Rendering receives the builder's state and emitter, not the view model's directly.
    Root(builder.state, builder.emitter)
}

// Screen content under a cover that shows progress while loading or an error with retry.
@Composable
fun Root(state: State, emitter: (Intent) -> Unit) {
    // The status bar and keyboard insets are applied here, so both the cover and the content sit
    // below the status bar and above the soft keyboard. The retry callback is remembered per
    // coverState. A new error therefore brings a new lambda that emits that error's own
    // retryIntent.
    CoralCoverCrossfade(
        coverState = state.coverState,
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
            .imePadding(),
        content = { Content(state, emitter) },
        cover = { coverState ->
            when (coverState) {
                is State.CoverState.Loading -> CoralProgress()
                is State.CoverState.Error -> CoralError(
                    errorData = coverState.errorData,
                    onRetry = remember(emitter, coverState) { { emitter(coverState.retryIntent) } },
                )
            }
        }
    )
}

/**
 * Main content. The screen is one vertical list, and a group receiver card may float over its
 * bottom.
 */
@Composable
fun Content(state: State, emitter: (Intent) -> Unit) {
    // A Box is used so that the group receiver card can be aligned to the bottom center above the
    // scrolling column instead of taking part in its layout.
    Box {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding()
        ) {
            // App Bar.
            val flag = state.flag
            // A null badge hides the bell entirely, while an empty string shows the bell without a
            // number (see AppBar).
            val notificationsBadge = state.notificationsBadge
            // Each click lambda is remembered against the emitter, so AppBar receives the same
            // instances across recompositions as long as the emitter does not change.
            val onClickLocale = remember(emitter) { { emitter(Intent.ClickButtonLocaleIntent) } }
            val onClickSearch = remember(emitter) { { emitter(Intent.ClickFieldSearchIntent) } }
            val onClickNotifications = remember(emitter) { { emitter(Intent.ClickButtonNotificationsIntent) } }
            AppBar(
                flag = flag,
                notificationsBadge = notificationsBadge,
                onClickLocale = onClickLocale,
                onClickSearch = onClickSearch,
                onClickNotifications = onClickNotifications
            )

            // Blocks.
            val bottomPadding = if (state.groupReceiver == null) {
                // Without a group receiver, only the standard bottom inset of dimens.l is kept.
                CoralTheme.dimens.l
            } else {
                // With a receiver card, the card's full height is added on top of dimens.l. The
                // last item can then scroll fully above the overlaid card instead of ending up
                // behind it.
                GROUP_RECEIVER_HEIGHT + CoralTheme.dimens.l
            }
            // Bottom content padding is applied inside the list, so the extra space appears only
            // after scrolling to the end and does not shrink the viewport.
            LazyColumn(
                contentPadding = PaddingValues(bottom = bottomPadding)
            ) {
                // Blocks are keyed by id, which keeps item state tied to a block when the list is
                // reordered. Two blocks sharing an id would make LazyColumn reject the duplicate
                // key.
                items(state.blocks, key = { it.id }) { block ->
                    MainBlock(block = block, emitter = emitter)
                }
                // The support block is always the last list item, after all blocks, whatever
                // state.blocks contains.
                item {
                    // The support click lambda is remembered inside the item scope, keyed on the
                    // emitter.
                    val onClickSupport = remember(emitter) { { emitter(Intent.ClickButtonSupportIntent) } }
                    SupportBlock(onClickSupport = onClickSupport)
                }
            }
        }

        // Group receiver card.
        state.groupReceiver?.let { groupReceiver ->
            val onClickChangeReceiver = remember(emitter) { { emitter(Intent.ClickButtonChangeReceiverIntent) } }
            // The card is aligned to the bottom center of the outer Box and is drawn after the
            // Column, so it paints on top of the list. arcBackground is applied to it.
            CoralGroupReceiver(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .arcBackground(),
                receiver = groupReceiver,
                onClickChange = onClickChangeReceiver
            )
        }
    }
}

// One block of the feed, chosen by its type; its clicks are sent as intents carrying the block id.
@Composable
fun MainBlock(block: State.MainBlockViewObject, emitter: (Intent) -> Unit) {
    // Each block sits in its own Column, so the spacer added after the when expression stacks
    // below whatever the block drew.
    Column {
        // The concrete view object type picks the block composable. Blocks that need to know their
        // origin wrap their callbacks with block.id: fixed products, carousel title, news uses its
        // own id through NewsBlock, and social passes its id back.
        when (block) {
            is State.StoriesViewObject -> StoriesBlock(
                topics = block.topics,
                onClickTopic = { emitter(Intent.ClickItemStoriesTopicIntent(it)) },
            )

            is State.QuickActionsViewObject -> QuickActionsBlock(
                quickActions = block,
                onClickAmountVisibility = { emitter(Intent.ClickButtonQuickActionsAmountVisibilityIntent) },
                onClickEditing = { emitter(Intent.ClickButtonQuickActionsEditingIntent) },
                onClickTab = { emitter(Intent.ClickTabQuickActionIntent(it)) },
                onClickService = { emitter(Intent.ClickItemServiceIntent(it)) },
            )

            is State.BannerCarouselViewObject -> BannerCarouselBlock(
                banner = block,
                onClickItem = { emitter(Intent.ClickButtonBannerCarouselIntent(it)) },
            )

            is State.CategoriesViewObject -> CategoriesBlock(
                categories = block,
                onClickShowAll = { emitter(Intent.ClickButtonCategoriesShowAllIntent) },
                onClickItem = { emitter(Intent.ClickItemCategoriesIntent(it)) },
            )

            is State.ProductsFixedViewObject -> ProductsFixedBlock(
                productsFixed = block,
                onClickTitle = { emitter(Intent.ClickButtonProductsFixedTitleIntent(block.id)) },
                onClickItem = { emitter(Intent.ClickItemProductsFixedIntent(it)) },
                onClickFavorite = { emitter(Intent.ClickButtonProductsFixedFavoriteIntent(block.id, it)) },
                onClickDecrease = { emitter(Intent.ClickButtonProductsFixedDecreaseIntent(block.id, it)) },
                onClickIncrease = { emitter(Intent.ClickButtonProductsFixedIncreaseIntent(block.id, it)) },
            )

            is State.ProductsCarouselViewObject -> ProductsCarouselBlock(
                productsCarousel = block,
                onClickTitle = { emitter(Intent.ClickButtonProductsCarouselTitleIntent(block.id)) },
                onClickItem = { emitter(Intent.ClickItemProductsCarouselIntent(it)) },
            )

            is State.NewsViewObject -> NewsBlock(
                news = block,
                onClickShowAll = { emitter(Intent.ClickButtonNewsShowAllIntent(it)) },
                onClickItem = { feedId, newsItemId -> emitter(Intent.ClickItemNewsIntent(feedId, newsItemId)) },
            )

            is State.SocialViewObject -> SocialBlock(
                social = block,
                onClickTitle = { emitter(Intent.ClickButtonSocialTitleIntent(it)) },
            )

            is State.PromoBannerViewObject -> PromoBannerBlock(
                banner = block,
                onClick = { emitter(Intent.ClickButtonPromoBannerIntent) },
            )

            is State.EncyclopediaViewObject -> EncyclopediaBlock(encyclopedia = block)
        }
        // This spacer is added after every block type, including EncyclopediaBlock, which has no
        // click handling.
        Spacer(Modifier.height(SPACE_BETWEEN_BLOCKS))
    }
}

/**
 * Horizontal strip of story topics. Tapping a topic reports its id.
 */
@Composable
fun StoriesBlock(
    topics: List<State.StoriesViewObject.TopicViewObject>,
    onClickTopic: (Long) -> Unit,
) {
    // Local composable for one topic: a round image with an optional unviewed marker, and the
    // topic name below it on a single line ending with an ellipsis.
    @Composable
    fun TopicItem(
        topic: State.StoriesViewObject.TopicViewObject,
        onClick: () -> Unit,
    ) {
        // The ripple is clipped to roundedXs and is applied before the horizontal padding, so the
        // padded area is part of the clickable region.
        Column(
            modifier = Modifier
                .rippleClickable(
                    shape = CoralTheme.shapes.roundedXs,
                    onClick = onClick,
                )
                .padding(horizontal = CoralTheme.dimens.s),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A fixed STORIES_TOPIC_SIZE box gives every topic the same image size whatever the
            // image's own dimensions.
            Box(
                modifier = Modifier
                    .size(STORIES_TOPIC_SIZE),
            ) {
                // The shadow is applied before the clip so it is drawn around the circle and not
                // cut off. The border is applied after the clip and follows the same circle shape.
                CoralAsyncImage(
                    modifier = Modifier
                        .fillMaxSize()
                        .shadow(
                            elevation = CoralTheme.dimens.line,
                            shape = CoralTheme.shapes.circle,
                        )
                        .clip(shape = CoralTheme.shapes.circle)
                        .primaryBorder(
                            shape = CoralTheme.shapes.circle,
                            color = CoralTheme.colors.contentBorderColorDefaultNormal,
                        ),
                    url = topic.imageUrl,
                    contentScale = ContentScale.Crop,
                )

                // Marker in the top end corner for topics the user has not viewed yet
                if (topic.isUnviewed)
                    // The border is applied before the background, so a ring in the inverted
                    // foreground color surrounds the filled negative-colored dot. The padding
                    // moves the dot in from the corner by dimens.xs on both sides.
                    Box(
                        modifier = Modifier
                            .padding(
                                top = CoralTheme.dimens.xs,
                                end = CoralTheme.dimens.xs,
                            )
                            .align(Alignment.TopEnd)
                            .border(
                                width = CoralTheme.dimens.xxs,
                                color = CoralTheme.colors.actionForegroundColorInvertNormal,
                                shape = CoralTheme.shapes.circle,
                            )
                            .background(
                                color = CoralTheme.colors.actionBackgroundColorNegativeNormal,
                                shape = CoralTheme.shapes.circle,
                            )
                            .size(STORIES_INDICATOR_SIZE),
                    )
            }
            // This gap separates the image from the topic name.
            Spacer(modifier = Modifier.height(CoralTheme.dimens.s))
            Text(
                text = topic.name,
                style = CoralTheme.typography.labelXs,
                color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }

    // Items are spaced by dimens.l, and the row has the same dimens.l inset at both ends. There is
    // no vertical padding.
    LazyRow(
        contentPadding = PaddingValues(horizontal = CoralTheme.dimens.l, vertical = 0.dp),
        horizontalArrangement = Arrangement.spacedBy(CoralTheme.dimens.l),
    ) {
        // Topics are keyed by id, so a topic keeps its item slot when the list changes. The click
        // reports that same id.
        items(
            items = topics,
            key = { it.id },
        ) { topic ->
            TopicItem(
                topic = topic,
                onClick = { onClickTopic(topic.id) },
            )
        }
    }
}

// Encyclopedia block of the main screen: a clipped promo image, followed by a
// bottom-arranged column with the title, subtitle and two section labels.
@Composable
internal fun EncyclopediaBlock(encyclopedia: State.EncyclopediaViewObject) {
    // This Box holds only the image. It is padded by dimens.l on all sides, fixed to
    // promoBannerHeight and clipped to roundedMd.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(CoralTheme.dimens.l)
            .height(CoralTheme.dimens.main.promoBannerHeight)
            .clip(CoralTheme.shapes.roundedMd),
        contentAlignment = Alignment.TopStart,
    ) {
        CoralAsyncImage(
            modifier = Modifier.fillMaxSize(),
            url = encyclopedia.imageUrl,
        )
    }

    // The Column is a sibling of the image Box inside the caller's Column, so it is laid out below
    // the image rather than over it. Its texts stack from the top: title, then subtitle and two
    // fixed labels, each with a dimens.l top gap.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(CoralTheme.dimens.l),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = encyclopedia.title,
            color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            style = CoralTheme.typography.headingXs,
        )
        Text(
            text = encyclopedia.subTitle,
            modifier = Modifier.padding(top = CoralTheme.dimens.l),
            color = CoralTheme.colors.contentForegroundColorNeutralSecondary,
            style = CoralTheme.typography.bodyMd,
        )
        // The two section labels are fixed literal strings shown for every encyclopedia block,
        // whatever the view object holds.
        Text(
            text = "Ингридиенты",
            modifier = Modifier.padding(top = CoralTheme.dimens.l),
            color = CoralTheme.colors.actionForegroundColorNeutralNormal,
            style = CoralTheme.typography.labelLg,
        )
        Text(
            text = "Клинические исследования",
            modifier = Modifier.padding(top = CoralTheme.dimens.l),
            color = CoralTheme.colors.actionForegroundColorNeutralNormal,
            style = CoralTheme.typography.labelLg,
        )
    }
}

// Draws a single banner of the carousel: image, badges, title, action button and indicator spacer.
@Composable
fun BannerCarouselItem(
    item: State.BannerCarouselViewObject.BannerItemViewObject,
    isIndicatorVisible: Boolean,
    onClick: () -> Unit
) {
    // m is a short local alias for CoralTheme.dimens, used in every size and padding in this item.
    val m = CoralTheme.dimens
    // The item has a fixed bannerCarouselHeight and full width. The image and the overlay column
    // share this box, with the image drawn first so the text sits on top.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(m.main.bannerCarouselHeight),
        contentAlignment = Alignment.TopStart
    ) {
        // Background image
        CoralAsyncImage(
            url = item.imageUrl,
            modifier = Modifier.fillMaxSize()
        )
        
        // Content overlay
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    start = m.l,
                    end = m.l,
                    top = m.xl,
                    bottom = m.l
                ),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.Start
        ) {
            // weight(1f) makes the badge row take all height the texts and button leave free. This
            // pushes the text, button and spacer to the bottom, while the badges stay at the top.
            Row(
                modifier = Modifier.weight(1f),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                // Each badge is drawn in order with an end gap of m.s. An empty badges list leaves
                // the weighted row blank.
                item.badges.forEach { badge ->
                    CoralProductBadge(
                        badge = badge,
                        modifier = Modifier.padding(end = m.s)
                    )
                }
            }

            // The inverted foreground color is used for the banner text, which is drawn over the
            // image.
            Text(
                text = item.text,
                color = CoralTheme.colors.contentForegroundColorNeutralInvertPrimary,
                style = CoralTheme.typography.headingXs
            )
            // The click is wrapped in a new lambda, so the button calls onClick each time it is
            // pressed. A gap of m.xxl above it separates it from the text.
            CoralButton(
                text = item.buttonText,
                appearance = ButtonAppearance.PrimaryPillAiry,
                onClick = { onClick() },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = m.xxl),
            )
            // Padding on all sides of an empty Spacer gives it a height of twice the padding
            // value. It reserves 2 × m.xl at the bottom when the carousel indicator is visible,
            // and 2 × m.s otherwise.
            Spacer(Modifier.padding(all = if (isIndicatorVisible) m.xl else m.s))
        }
    }
}

/**
 * Quick actions block: a title row with toggles, two tabs, and the content of the selected tab.
 * Index 0 is indicators and any other index is services.
 */
@Composable
fun QuickActionsBlock(
    quickActions: State.QuickActionsViewObject,
    onClickAmountVisibility: () -> Unit,
    onClickEditing: () -> Unit,
    onClickTab: (Int) -> Unit,
    onClickService: (QuickActionType) -> Unit,
) {
    // Title row with the amount visibility and edit buttons
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = CoralTheme.dimens.l)
            .padding(vertical = CoralTheme.dimens.l),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) lets the title take the free width, so the icons that follow are pushed to
        // the end of the row.
        Text(
            text = stringResource(R.string.main_quick_actions_categories),
            modifier = Modifier
                .weight(1f)
                .align(Alignment.CenterVertically),
            color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            style = CoralTheme.typography.headingXxs,
        )

        // While the balance is masked, the plain eye icon is shown. When the balance is visible,
        // the crossed eye is shown.
        val iconRes = if (quickActions.isBalanceMasked) {
            R.drawable.ic_app_password_eye
        } else {
            R.drawable.ic_app_password_crossed_eye
        }

        // The amount visibility toggle is only shown on the indicators tab
        if (quickActions.selectedTabIndex == 0) {
            // The icon only emits the click. Flipping isBalanceMasked is left to whoever handles
            // the intent, and the new value returns through state.
            CoralIcon(
                icon = iconRes,
                tint = CoralTheme.colors.actionForegroundColorNeutralNormal,
                onClick = onClickAmountVisibility,
            )
        }

        // The edit icon is shown on both tabs. A trailing dimens.s spacer follows it at the row's
        // end.
        CoralIcon(
            icon = R.drawable.ic_app_edit,
            tint = CoralTheme.colors.actionForegroundColorNeutralNormal,
            onClick = onClickEditing,
        )
        Spacer(Modifier.width(CoralTheme.dimens.s))
    }

    // Tabs for indicators and services
    val tabItems = listOf(
        TabItem(
            name = stringResource(R.string.main_indicators_tab),
        ),
        TabItem(
            name = stringResource(R.string.main_services_tab),
        ),
    )
    // The tab order matches the checks on selectedTabIndex: the first tab is indicators at index
    // 0, the second is services. The tab index is passed straight back through onClickTab.
    CoralTabs(
        modifier = Modifier.padding(horizontal = CoralTheme.dimens.l),
        items = tabItems,
        selectedItemIndex = quickActions.selectedTabIndex,
        animateChanges = quickActions.animateChanges,
        onClick = onClickTab,
    )

    // This spacer separates the tabs from the tab content for both tabs.
    Spacer(Modifier.height(CoralTheme.dimens.l))
    // Tab content
    if (quickActions.selectedTabIndex == 0) {
        // The same isBalanceMasked flag masks both the volume indicator values and the account
        // balances.
        Indicators(quickActions.volumeIndicators, quickActions.bonuses, quickActions.transferPoints, quickActions.isBalanceMasked)
    } else {
        // Only the services list and the click callback are passed. Any selectedTabIndex other
        // than 0 shows this branch.
        Services(quickActions.services, onClickService)
    }
}

/**
 * Horizontal list of service cards. A click reports the service's QuickActionType.
 */
@Composable
fun Services(
    services: List<State.QuickActionsViewObject.ServiceViewObject>,
    onClick: (QuickActionType) -> Unit,
) {
    LazyRow(
        contentPadding = PaddingValues(horizontal = CoralTheme.dimens.l),
        horizontalArrangement = Arrangement.spacedBy(CoralTheme.dimens.s),
    ) {
        // Services are keyed by their type, so each type can appear only once. A duplicate type
        // would be rejected as a duplicate key.
        items(
            items = services,
            key = { it.type },
        ) { service ->
            ServiceItem(
                service = service,
                onClick = { onClick(service.type) },
            )
        }
    }
}

/**
 * Indicator tab content: a horizontal row of volume indicator cards, then up to two full-width
 * account cards.
 */
@Composable
fun Indicators(
    volumeIndicators: List<State.QuickActionsViewObject.VolumeIndicatorViewObject>,
    bonuses: UiText,
    transferPoints: UiText,
    isAmountMasked: Boolean,
) {
    LazyRow(
        contentPadding = PaddingValues(
            horizontal = CoralTheme.dimens.l,
        ),
        horizontalArrangement = Arrangement.spacedBy(CoralTheme.dimens.s),
    ) {
        // Indicators are keyed by their string resource id, so two indicators sharing a name
        // resource would clash as duplicate keys.
        items(volumeIndicators, key = { it.nameId }) { item ->
            IndicatorItem(
                isBalanceHidden = isAmountMasked,
                indicator = item,
            )
        }
    }

    // The bonuses account card is drawn only when its text is not empty. An empty UiText hides the
    // card and its padding.
    if (bonuses.isNotEmpty()) {
        Box(
            modifier = Modifier.padding(
                start = CoralTheme.dimens.l,
                top = CoralTheme.dimens.m,
                end = CoralTheme.dimens.l,
            ),
        ) {
            // isCoralWallet true marks this card as the wallet account, and its tooltip uses the
            // wallet help strings.
            AccountItem(
                isCoralWallet = true,
                isBalanceMasked = isAmountMasked,
                balance = bonuses.asString(),
                tooltipTitle = stringResource(id = R.string.main_wallet_help_tooltip_title),
                tooltipMessage = stringResource(id = R.string.main_wallet_help_tooltip_message),
            )
        }
    }
    // The transfer account card follows the same rule, shown only for non-empty text.
    if (transferPoints.isNotEmpty()) {
        Box(
            modifier = Modifier.padding(
                start = CoralTheme.dimens.l,
                top = CoralTheme.dimens.m,
                end = CoralTheme.dimens.l,
            ),
        ) {
            // isCoralWallet false selects the transfer variant, with the transfer help tooltip.
            AccountItem(
                isCoralWallet = false,
                isBalanceMasked = isAmountMasked,
                balance = transferPoints.asString(),
                tooltipTitle = stringResource(id = R.string.main_transfer_help_tooltip_title),
                tooltipMessage = stringResource(id = R.string.main_transfer_help_tooltip_message),
            )
        }
    }
}

// Volume indicator card: the indicator name, its value against the maximum
// (masked while the balance is hidden) and a progress bar.
@Composable
fun IndicatorItem(
    isBalanceHidden: Boolean,
    indicator: State.QuickActionsViewObject.VolumeIndicatorViewObject
) {
    // The card is bordered and slightly raised by the line dimension. Its fixed width comes from
    // indicatorCardWeight.
    Card(
        shape = CoralTheme.shapes.roundedMd,
        elevation = CardDefaults.cardElevation(
            defaultElevation = CoralTheme.dimens.line
        ),
        border = BorderStroke(
            CoralTheme.dimens.line,
            CoralTheme.colors.contentBorderColorNeutralOnsubtle
        )
    ) {
        Column(
            modifier = Modifier
                .width(CoralTheme.dimens.main.indicatorCardWeight)
                .background(CoralTheme.colors.contentBackgroundColorDefaultSubtleNormal),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.padding(
                    start = CoralTheme.dimens.m,
                    top = CoralTheme.dimens.m,
                    end = CoralTheme.dimens.m,
                    bottom = 0.dp
                ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The indicator name comes from a string resource id, not from a ready string.
                Text(
                    modifier = Modifier
                        .align(Alignment.CenterVertically),
                    text = stringResource(indicator.nameId),
                    color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                    style = CoralTheme.typography.labelMd,
                )

                // The weighted spacer takes the free width, so the value and maximum are pushed to
                // the end of the header row.
                Spacer(Modifier.weight(1f))
                // The mask covers the value and maximum together, so both are hidden while the
                // balance is hidden. The name and progress bar stay visible.
                CoralPrivacyMask(
                    isMasked = isBalanceHidden,
                    CoralTheme.colors.contentBorderColorNeutralExplicit,
                ) {
                    Row(verticalAlignment = Alignment.Top) {
                        Text(
                            modifier = Modifier
                                .align(Alignment.CenterVertically)
                                .padding(end = CoralTheme.dimens.xs),
                            text = indicator.value,
                            color = CoralTheme.colors.asemanticForegroundColorMintPrimary,
                            style = CoralTheme.typography.labelMd,
                        )
                        // The maximum is formatted into the main_volume_separator resource, so the
                        // separator and the max are drawn in the explicit border color after the
                        // value.
                        Text(
                            modifier = Modifier
                                .align(Alignment.CenterVertically),
                            text = stringResource(R.string.main_volume_separator, indicator.max),
                            color = CoralTheme.colors.contentBorderColorNeutralExplicit,
                            style = CoralTheme.typography.labelMd,
                        )
                    }
                }
            }
            // The track is a full-width bar of indicatorLineHeight with a rounded onsubtle
            // background. The progress fill is drawn inside it.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = CoralTheme.dimens.m,
                        vertical = CoralTheme.dimens.m
                    )
                    .height(CoralTheme.dimens.main.indicatorLineHeight)
                    .background(
                        CoralTheme.colors.contentBackgroundColorNeutralOnsubtle,
                        RoundedCornerShape(CoralTheme.dimens.s),
                    ),
            ) {
                // matchParentSize with a rounded clip keeps the fill inside the track's rounded
                // corners.
                Box(
                    modifier = Modifier
                        .matchParentSize()
                        .clip(RoundedCornerShape(CoralTheme.dimens.s)),
                ) {
                    // fillMaxWidth takes progress as a fraction of the track, so a progress of
                    // 0.25 fills a quarter of its width.
                    Box(
                        modifier = Modifier
                            .fillMaxHeight()
                            .fillMaxWidth(indicator.progress)
                            .background(
                                CoralTheme.colors.asemanticBackgroundColorJadeExplicit,
                                RoundedCornerShape(CoralTheme.dimens.s),
                            )
                    )
                }
            }
        }
    }
}

/**
 * Service card of fixed width and height. The name is at the top and the icon at the bottom start.
 * The whole card is clickable.
 */
@Composable
fun ServiceItem(
    service: State.QuickActionsViewObject.ServiceViewObject,
    onClick: () -> Unit,
) {
    // Card is passed onClick, so the entire card area responds to taps.
    Card(
        onClick = onClick,
        shape = CoralTheme.shapes.roundedMd,
        elevation = CardDefaults.cardElevation(
            defaultElevation = CoralTheme.dimens.line,
        ),
        border = BorderStroke(
            width = CoralTheme.dimens.line,
            color = CoralTheme.colors.contentBorderColorNeutralOnsubtle,
        ),
    ) {
        Box(
            modifier = Modifier
                .width(CoralTheme.dimens.main.serviceCardWeight)
                .height(CoralTheme.dimens.main.serviceCardHeight)
                .background(CoralTheme.colors.contentBackgroundColorDefaultSubtleNormal),
            contentAlignment = Alignment.TopStart,
        ) {
            // The name can wrap to two lines and ends with an ellipsis after that. Its bottom
            // padding keeps it clear of the icon.
            Text(
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(
                        start = CoralTheme.dimens.l,
                        top = CoralTheme.dimens.l,
                        end = CoralTheme.dimens.l,
                        bottom = CoralTheme.dimens.s,
                    ),
                text = stringResource(service.nameId),
                color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                style = CoralTheme.typography.labelMd,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
            // The icon is decorative, with a null contentDescription, and is pinned to the bottom
            // start with dimens.l insets.
            Icon(
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(
                        start = CoralTheme.dimens.l,
                        bottom = CoralTheme.dimens.l,
                    ),
                painter = painterResource(id = service.iconId),
                contentDescription = null,
                tint = CoralTheme.colors.contentForegroundColorNeutralSecondary,
            )
        }
    }
}

/**
 * Wallet or transfer account card; its content comes from accountItemCardContent.
 */
@Composable
fun AccountItem(
    isCoralWallet: Boolean,
    isBalanceMasked: Boolean,
    balance: String,
    tooltipTitle: String,
    tooltipMessage: String,
) {
    // The card fills the available width, so both account cards stretch between the horizontal
    // insets set in Indicators.
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = CoralTheme.shapes.roundedMd,
        border = BorderStroke(
            width = CoralTheme.dimens.line,
            color = CoralTheme.colors.contentBorderColorNeutralOnsubtle,
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = CoralTheme.dimens.line,
        ),
    ) {
        // All arguments are passed unchanged to accountItemCardContent, which draws the card's
        // inside.
        accountItemCardContent(
            isCoralWallet = isCoralWallet,
            tooltipTitle = tooltipTitle,
            tooltipMessage = tooltipMessage,
            isBalanceMasked = isBalanceMasked,
            balance = balance,
        )
    }
}

// The AppBar composable draws the top bar with the locale flag, the fake search field and the notifications badge.

@Composable
private fun AppBar(
    flag: Int?,
    notificationsBadge: String?,
    onClickLocale: () -> Unit,
    onClickSearch: () -> Unit,
    onClickNotifications: () -> Unit,
) {
    // IntrinsicSize.Min makes the row as tall as its tallest child needs, so the children share
    // one height.
    Row(
        modifier = Modifier.height(IntrinsicSize.Min),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Without a flag, both the locale selector and its leading spacer are left out, and the
        // search field starts at the row's start.
        if (flag != null) {
            Spacer(modifier = Modifier.width(CoralTheme.dimens.l))
            // The ripple is clipped to roundedMd and sits outside the padding, so the whole padded
            // flag-and-arrow area is clickable.
            Row(
                modifier = Modifier
                    .rippleClickable(CoralTheme.shapes.roundedMd, onClickLocale)
                    .padding(vertical = CoralTheme.dimens.xs)
                    .padding(start = CoralTheme.dimens.xxs)
                    .wrapContentSize(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                CoralFlagImage(flag = flag)
                Spacer(modifier = Modifier.width(CoralTheme.dimens.xs))
                Icon(
                    painter = painterResource(id = R.drawable.ic_app_arrow_down),
                    contentDescription = null,
                    modifier = Modifier.size(CoralTheme.dimens.xl),
                    tint = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                )
            }
        }

        // weight(1f) lets the fake search field take all width left over by the locale selector
        // and the bell.
        CoralFakeSearchAppBar(
            modifier = Modifier.weight(1f).padding(end = CoralTheme.dimens.s),
            hint = UiText(R.string.app_search_hint),
            onClick = onClickSearch,
        )

        // A null badge leaves out the bell and its click entirely. A non-null but empty badge
        // shows the bell without a Badge.
        if (notificationsBadge != null) {
            BadgedBox(
                badge = {
                    if (notificationsBadge.isNotEmpty()) {
                        // The badge is shifted left by dimens.m and down by dimens.xs from the
                        // default BadgedBox anchor, pulling it over the bell icon.
                        Badge(
                            modifier = Modifier.offset(x = -CoralTheme.dimens.m, y = CoralTheme.dimens.xs),
                            containerColor = CoralTheme.colors.contentBackgroundColorNegativeExplicit,
                            contentColor = CoralTheme.colors.actionForegroundColorOnprimaryNormal,
                        ) {
                            Text(
                                text = notificationsBadge,
                                color = CoralTheme.colors.actionForegroundColorOnprimaryNormal,
                                style = CoralTheme.typography.labelXxs,
                            )
                        }
                    }
                },
                modifier = Modifier.padding(end = CoralTheme.dimens.s),
            ) {
                CoralIcon(
                    icon = R.drawable.ic_app_bell,
                    tint = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                    onClick = onClickNotifications,
                )
            }
        }
    }
}

/**
 * Promo banner: a full-width image clipped to roundedMd, with a title and a button on top of it at
 * the bottom.
 */
@Composable
fun PromoBannerBlock(
    banner: State.PromoBannerViewObject,
    onClick: () -> Unit,
) {
    // Horizontal padding is applied before the height and clip, so the banner is inset from the
    // screen edges and rounded inside that inset.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = CoralTheme.dimens.l,
            )
            .height(CoralTheme.dimens.main.promoBannerHeight)
            .clip(CoralTheme.shapes.roundedMd),
        contentAlignment = Alignment.TopStart,
    ) {
        CoralAsyncImage(
            modifier = Modifier
                .fillMaxSize(),
            url = banner.imageUrl,
        )
        // The column fills the banner and arranges its children at the bottom, so the title and
        // button sit over the lower part of the image inside dimens.xxl padding.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(CoralTheme.dimens.xxl),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = banner.title,
                style = CoralTheme.typography.headingXs,
                color = CoralTheme.colors.contentForegroundColorNeutralInvertPrimary,
            )
            // The button spans the full width under the title. Like the carousel banner, it wraps
            // onClick in a new lambda.
            CoralButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = CoralTheme.dimens.xxl,
                    ),
                appearance = ButtonAppearance.PrimaryAiry,
                text = banner.buttonText,
                onClick = { onClick() },
            )
        }
    }
}

/**
 * News feed block: a header whose button reports this feed's id, then a horizontal list of news
 * items.
 */
@Composable
fun NewsBlock(
    news: State.NewsViewObject,
    onClickShowAll: (feedId: Long) -> Unit,
    onClickItem: (feedId: Long, newsItemId: Long) -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // UiText.EMPTY is passed as the button text while onClick is still set, so the header
        // keeps a click action with no button label text.
        HeaderWithButton(
            text = news.title,
            buttonText = UiText.EMPTY,
            onClick = {
                onClickShowAll(news.id)
            }
        )
        Spacer(modifier = Modifier.height(CoralTheme.dimens.m))
        LazyRow(
            contentPadding = PaddingValues(horizontal = CoralTheme.dimens.l),
            horizontalArrangement = Arrangement.spacedBy(CoralTheme.dimens.m)
        ) {
            // Items are keyed by their id, which must be unique within one feed.
            items(
                items = news.items,
                key = { item ->
                    item.id
                },
                itemContent = { item ->
                    NewsItem(
                        item = item,
                        onClick = {
                            onClickItem(news.id, item.id)
                        }
                    )
                }
            )
        }
        Spacer(modifier = Modifier.size(CoralTheme.dimens.s))
    }
}

/**
 * One news card: an image with a single-line title and subtitle below it. The card is clickable
 * across its full area.
 */
@Composable
fun NewsItem(
    item: State.NewsViewObject.NewsItemViewObject,
    onClick: () -> Unit,
) {
    // IntrinsicSize.Min sizes the column to its narrowest child, which is the image. Long titles
    // are therefore cut at the image width with an ellipsis instead of widening the card.
    Column(
        modifier = Modifier
            .width(IntrinsicSize.Min)
            .rippleClickable(
                shape = CoralTheme.shapes.rounded2Xs,
                onClick = onClick
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A fixed height combined with aspectRatio sets the image width to newsImageHeight times
        // newsImageAspectRatio.
        CoralAsyncImage(
            modifier = Modifier
                .height(CoralTheme.dimens.main.newsImageHeight)
                .aspectRatio(CoralTheme.dimens.main.newsImageAspectRatio),
            url = item.imageUrl
        )
        Spacer(modifier = Modifier.height(CoralTheme.dimens.m))
        Text(
            text = item.title,
            color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = CoralTheme.typography.labelLg
        )
        Spacer(modifier = Modifier.height(CoralTheme.dimens.xs))
        Text(
            text = item.subtitle,
            color = CoralTheme.colors.contentForegroundColorNeutralSecondary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = CoralTheme.typography.bodySm
        )
    }
}

/**
 * Popular categories block: a fixed header whose button opens the full list, then a horizontal row
 * of category tiles.
 */
@Composable
fun CategoriesBlock(categories: State.CategoriesViewObject, onClickShowAll: () -> Unit, onClickItem: (String) -> Unit) {
    Column {
        // The header text comes from a string resource, and the button text is UiText.EMPTY.
        HeaderWithButton(UiText(R.string.main_popular_categories), UiText.EMPTY, onClick = onClickShowAll)

        Spacer(Modifier.height(CoralTheme.dimens.m))

        LazyRow(
            contentPadding = PaddingValues(horizontal = CoralTheme.dimens.l),
            horizontalArrangement = Arrangement.spacedBy(CoralTheme.dimens.m),
        ) {
            // Items are addressed by position with no key, and a click reports the item's link.
            items(categories.items.size) { index ->
                val item = categories.items[index]

                // The trailing lambda is the tile's click handler. It calls onClickItem with the
                // link of the item captured for this index.
                CategoryItem(
                    item,
                ) { onClickItem(item.link) }
            }
        }

        Spacer(Modifier.size(CoralTheme.dimens.s))
    }
}

/**
 * A category tile made of a square image with a one-line title below it.
 */
@Composable
fun CategoryItem(item: State.CategoriesViewObject.CategoryItemViewObject, onClick: () -> Unit) {
    // IntrinsicSize.Min keeps the tile as wide as its image, so a long title ends with an ellipsis
    // instead of widening the tile.
    Column(
        modifier =
            Modifier
                .width(IntrinsicSize.Min)
                .rippleClickable(shape = CoralTheme.shapes.rounded2Xs, onClick = onClick),
    ) {
        CoralAsyncImage(
            modifier = Modifier.size(CoralTheme.dimens.main.categoriesImageSize),
            url = item.imageUrl,
        )

        Spacer(Modifier.height(CoralTheme.dimens.m))

        Text(
            text = item.title,
            color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = CoralTheme.typography.labelMd,
        )

        Spacer(Modifier.size(CoralTheme.dimens.s))
    }
}

// Social block: a title with a button, then rows of up to three images.
@Composable
fun SocialBlock(social: State.SocialViewObject, onClickTitle: (Long) -> Unit) {
    // The header button reports the social block's own id through onClickTitle.
    Column {
        HeaderWithButton(
                text = social.title,
                buttonText = UiText(R.string.main_social_title_button)
        ) {
            onClickTitle(social.id)
        }
        Spacer(modifier = Modifier.height(CoralTheme.dimens.m))

        // The grid is inset by dimens.l horizontally and fills the remaining width, which the rows
        // split evenly.
        Column(
                modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = CoralTheme.dimens.l)
        ) {
            // chunked(SOCIAL_IMAGE_COLUMNS) makes rows of three, and only the last row can be shorter: seven URLs
            // give rows of 3, 3 and 1. An empty list draws no rows, leaving only the header and
            // its spacer.
            social.imageUrls.chunked(SOCIAL_IMAGE_COLUMNS).forEach { rowImages ->
                Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(CoralTheme.dimens.s),
                        verticalAlignment = Alignment.Top
                ) {
                    // Each image takes an equal weight and a 1:1 aspect ratio, so tiles are square
                    // and one third of the row width minus the gaps.
                    rowImages.forEach { url ->
                        Box(
                                modifier = Modifier
                                        .weight(1f)
                                        .aspectRatio(1f)
                                        .clip(CoralTheme.shapes.roundedXs)
                        ) {
                            CoralAsyncImage(
                                    url = url,
                                    modifier = Modifier
                                            .fillMaxSize()
                            )
                        }
                    }
                    // Если в ряду меньше трёх — добавляем «пустые» веса, чтобы сохранить ширину колонок
                    repeat(SOCIAL_IMAGE_COLUMNS - rowImages.size) {
                        // With a row of one image, two weighted spacers are added, so the single
                        // tile keeps the same width as tiles in full rows.
                        Spacer(modifier = Modifier.weight(1f))
                    }
                }
                // A dimens.s gap follows every row, the last one included.
                Spacer(modifier = Modifier.height(CoralTheme.dimens.s))
            }
        }
    }
}

/**
 * Horizontal carousel of short product items. Tapping an item reports the product id.
 */
@Composable
fun ProductsCarouselBlock(
    productsCarousel: State.ProductsCarouselViewObject,
    onClickTitle: () -> Unit,
    onClickItem: (id: Long) -> Unit,
) {
    Column {
        // No header button text is given. A null onClick is passed when isButtonVisible is false.
        HeaderWithButton(
            text = productsCarousel.title,
            buttonText = UiText.EMPTY,
            // The header button is shown only when the carousel allows it
            onClick = if (productsCarousel.isButtonVisible) { { onClickTitle() } } else null,
        )
        Spacer(modifier = Modifier.height(CoralTheme.dimens.m))
        LazyRow(
            contentPadding = PaddingValues(
                horizontal = CoralTheme.dimens.l,
            ),
            horizontalArrangement = Arrangement.spacedBy(CoralTheme.dimens.m),
        ) {
            // Products are keyed by id. onClickItem is handed straight to CoralProductShortItem,
            // which reports the id.
            items(
                items = productsCarousel.products,
                key = { it.id },
                itemContent = { product ->
                    CoralProductShortItem(
                        product = product,
                        onClickItem = onClickItem,
                    )
                },
            )
        }
        Spacer(modifier = Modifier.size(CoralTheme.dimens.s))
    }
}

/**
 * Fixed pair of products shown side by side, each taking half of the row width.
 */
@Composable
fun ProductsFixedBlock(
    productsFixed: State.ProductsFixedViewObject,
    onClickTitle: () -> Unit,
    onClickItem: (Long) -> Unit,
    onClickFavorite: (Long) -> Unit,
    onClickDecrease: (Long) -> Unit,
    onClickIncrease: (Long) -> Unit,
) {
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
        modifier = Modifier
    ) {
        // Unlike the carousel, onClickTitle itself is passed rather than a wrapping lambda. A null
        // onClick is passed when the button is not visible.
        HeaderWithButton(
            text = productsFixed.title,
            buttonText = UiText.EMPTY,
            onClick = if (productsFixed.isButtonVisible) onClickTitle else null
        )
        Spacer(modifier = Modifier.height(CoralTheme.dimens.m))
        // Destructuring reads only the first two products. A list with fewer than two elements
        // throws IndexOutOfBoundsException, and extra products are not shown.
        val (first, second) = productsFixed.products
        // IntrinsicSize.Min sets the row to the taller item's height, so both product cards can
        // line up to one height.
        Row(
            horizontalArrangement = Arrangement.spacedBy(CoralTheme.dimens.m),
            verticalAlignment = Alignment.Top,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = CoralTheme.dimens.l)
                .height(IntrinsicSize.Min)
        ) {
            // Both items get the same callbacks. Each callback carries its own product id, so one
            // handler serves both.
            ProductItem(onClickItem, onClickDecrease, onClickIncrease, first)
            ProductItem(onClickItem, onClickDecrease, onClickIncrease, second)
        }
        Spacer(modifier = Modifier.size(CoralTheme.dimens.s))
    }
}

/**
 * RowScope receiver gives access to weight(1f), so the two items in ProductsFixedBlock split the
 * row equally.
 */
@Composable
private fun RowScope.ProductItem(
    onClickItem: (Long) -> (Unit),
    onClickDecrease: (Long) -> Unit,
    onClickIncrease: (Long) -> Unit,
    product: ProductViewObject,
) {
    // onClickFavorite is passed as null here.
    CoralProductItem(
        modifier = Modifier.weight(1f),
        product = product,
        onClickItem = onClickItem,
        onClickFavorite = null,
        onClickDecrease = onClickDecrease,
        onClickIncrease = onClickIncrease
    )
}

/**
 * Preview of the whole content built from a default State, with an emitter that ignores all
 * intents.
 */
@CoralLongPreview
@Composable
private fun Preview() = CoralTheme {
    Content(
        state = State(),
        emitter = {},
    )
}

/**
 * Preview of the stories strip with no topics, which draws an empty LazyRow.
 */
@Composable
private fun StoriesPreview() = CoralTheme {
    StoriesBlock(
        topics = emptyList(),
        onClickTopic = {},
    )
}
