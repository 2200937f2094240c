/*
 * Renders the cart screen in Jetpack Compose. CartScreen obtains a CartViewModel through Koin and
 * wraps its state, emitter and effects in a Builder. It then turns each Effect into a navigation
 * callback, an activity start, a review prompt, a toast or an app restart. Root draws the app bar
 * and crossfades between a loading or error cover and Content, which picks the cart or recommended
 * tab and shows the delete dialog. Data moves one way: composables read the State passed down and
 * report user actions either by calling emitter with an Intent or through callbacks their caller
 * supplies.
 */
package ru.garrorel.cc3.presentation.cart.details

import android.app.Activity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import coil3.compose.AsyncImage
import org.koin.compose.viewmodel.koinViewModel
import ru.garrorel.cc3.presentation.base.arch.Builder
import ru.garrorel.cc3.presentation.base.composables.compound.CoralProductBadge
import ru.garrorel.cc3.presentation.base.composables.compound.CoralTabs
import ru.garrorel.cc3.presentation.base.composables.compound.TabItem
import ru.garrorel.cc3.presentation.base.composables.compound.appbars.CoralRegularAppBar
import ru.garrorel.cc3.presentation.base.composables.compound.dialogs.CoralMessageDialog
import ru.garrorel.cc3.presentation.base.composables.compound.dialogs.DialogButton
import ru.garrorel.cc3.presentation.base.composables.compound.images.CoralAvatarImage
import ru.garrorel.cc3.presentation.base.composables.screens.CoralCoverCrossfade
import ru.garrorel.cc3.presentation.base.composables.screens.CoralEmpty
import ru.garrorel.cc3.presentation.base.composables.screens.CoralError
import ru.garrorel.cc3.presentation.base.composables.screens.CoralProgress
import ru.garrorel.cc3.presentation.base.composables.simple.CoralSwitch
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.ButtonSize
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralButton
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralCounter
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralFavoriteButton
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralIcon
import ru.garrorel.cc3.presentation.base.composables.simple.dividers.CoralHorizontalDivider
import ru.garrorel.cc3.presentation.base.extensions.rippleClickable
import ru.garrorel.cc3.presentation.base.extensions.launchReview
import ru.garrorel.cc3.presentation.base.extensions.showToast
import ru.garrorel.cc3.presentation.base.utils.CoralLongPreview
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

const val ANIMATION_DURATION = 150

// Hosts the cart view model, wires its effects to navigation, toasts and the
// review prompt, and renders the Root content.
@Composable
fun CartScreen(
    navigateToCatalog: () -> Unit,
    navigateToOrderCheckout: () -> Unit,
    restartApp: () -> Unit
) {
    val context = LocalContext.current
    val viewModel = koinViewModel<CartViewModel>()
    // Builder bundles the composition's context with the view model's state and emitter. Its state
    // and emitter feed Root, and its context serves the effects below that need an Android
    // Context.
    val builder = Builder<Intent, Effect, State>(context, viewModel.state, viewModel.emitter)
    // Keyed on builder, so the lambda is rebuilt only when builder changes by equality. It
    // forwards each view model effect to builder.effectsHandler.
    val effectsHandler = remember(builder) {
        { it: Effect ->
            builder.effectsHandler.invoke(it)
            // The explicit Unit makes the lambda's type (Effect) -> Unit, whatever invoke returns.
            Unit
        }
    }
    // The view model's effects go into the builder's handler; builder.handleEffects below then
    // runs effectHandler for them, so both registrations are needed for an effect to reach
    // navigation or UI.
    viewModel.handleEffects(effectsHandler)
    // Keyed on every callback it captures, so a new navigation or restart lambda from the caller
    // replaces the old one instead of a stale capture being invoked.
    val effectHandler = remember(
        navigateToCatalog,
        navigateToOrderCheckout,
        builder,
        restartApp
    ) {
        { it: Effect ->
            when (it) {
                is Effect.NavigateToCatalogEffect -> navigateToCatalog()
                is Effect.NavigateToOrderCheckoutEffect -> navigateToOrderCheckout()
                is Effect.StartActivityEffect -> builder.context.startActivity(it.intent)
                is Effect.LaunchReviewEffect -> {
                    // Requires the composition's context to be an Activity; any other Context
                    // makes this cast throw ClassCastException.
                    val activity = builder.context as Activity
                    // The empty lambda means nothing further runs once the review flow finishes.
                    activity.launchReview {}
                }
                is Effect.ShowToastEffect -> builder.context.showToast(it.text)
                is Effect.RestartAppEffect -> restartApp()
            }
        }
    }
    builder.handleEffects(effectHandler)

    // Only Root reads state and sends intents; everything below it gets state and emitter passed
    // down.
    Root(state = builder.state, emitter = builder.emitter)
}

/**
 * Lays the screen out below the status bar: the app bar on top, and under it the cover crossfade,
 * which takes the remaining height.
 */
@Composable
internal fun Root(
    state: State,
    emitter: (Intent) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The share action is shown only while there is at least one order; tapping it emits
        // ClickActionShareIntent, and the view model decides what is shared.
        CoralRegularAppBar(
            title = stringResource(R.string.cart_title),
            actions = {
                if (state.orders.isNotEmpty()) CoralIcon(
                    icon = R.drawable.ic_app_share,
                    modifier = Modifier.padding(horizontal = CoralTheme.dimens.xs),
                    tint = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                    onClick = remember(emitter) { { emitter(Intent.ClickActionShareIntent) } }
                )
            }
        )
        // The cover lambda receives a CoverState. Loading shows a spinner. Error shows CoralError,
        // whose retry sends back whatever intent the error state carries, so the view model
        // chooses what to repeat.
        CoralCoverCrossfade(
            coverState = state.coverState,
            content = { Content(state, emitter) },
            cover = {
                when (it) {
                    is State.CoverState.Loading -> CoralProgress()
                    is State.CoverState.Error -> CoralError(
                        errorData = it.errorData,
                        onRetry = remember(emitter, it) {
                            {
                                // The lambda is remembered per error state, so a new error with a
                                // different retryIntent gets a fresh callback.
                                emitter(it.retryIntent)
                            }
                        }
                    )
                }
            }
        )
    }
}

// This excerpt of the file holds the Content screen composable, which lays out the
// cart tabs and the delete confirmation dialog. It uses these members declared elsewhere in the file:
// fun CartTab(orders: List<State.OrderViewObject>, summary: State.SummaryViewObject, needTopPadding: Boolean, emitter: (Intent) -> Unit)
// fun RecommendationTab(orders: List<State.OrderViewObject>, emitter: (Intent) -> Unit)
// fun DeleteDialog(state: State.DialogState, onConfirm: () -> Unit, onDismiss: () -> Unit)
@Composable
fun Content(
    state: State,
    emitter: (Intent) -> Unit
) {
    // A null selectedTab hides the tab strip. It also falls through to the cart tab, because null
    // never equals RECOMMENDED.
    val tabsVisible = state.selectedTab != null

    Box {
        // For example, selectedTab RECOMMENDED shows RecommendationTab, while CART or null shows
        // CartTab.
        if (state.selectedTab == State.Tab.RECOMMENDED) {
            RecommendationTab(state.orders, emitter)
        } else {
            // needTopPadding mirrors tabsVisible, so the list leaves room for the tab strip that
            // overlays it.
            CartTab(
                orders = state.orders,
                summary = state.summary,
                needTopPadding = tabsVisible,
                emitter = emitter
            )
        }

        // Declared after the tab content inside the same Box, so the tabs draw on top of the list
        // rather than pushing it down.
        if (tabsVisible) {
            // Inside this branch selectedTab is non-null, so the ?: 0 only satisfies the nullable
            // type. The order of items must match Tab.index for the highlighted tab to match the
            // shown content.
            CoralTabs(
                modifier = Modifier
                    .padding(horizontal = CoralTheme.dimens.l)
                    .padding(top = CoralTheme.dimens.m)
                    .shadow(
                        elevation = CoralTheme.dimens.xs,
                        shape = CoralTheme.shapes.roundedXl
                    ),
                items = listOf(
                    TabItem(
                        stringResource(R.string.cart_tab_user_owned),
                        R.drawable.ic_app_cart
                    ),
                    TabItem(
                        stringResource(R.string.cart_tab_recommended),
                        R.drawable.ic_app_bookmark
                    )
                ),
                selectedItemIndex = state.selectedTab?.index ?: 0,
                onClick = remember(emitter) { { index: Int -> emitter(Intent.ClickTabIntent(index)) } }
            )
        }
    }

    // Placed outside the Box and composed on every pass; DeleteDialog itself decides from
    // isVisible whether anything appears. A null confirmIntent makes confirm do nothing. The
    // lambda is keyed on state, so it always reads the current intent.
    DeleteDialog(
        state = state.deleteDialogState,
        onConfirm = remember(emitter, state) { { state.deleteDialogState.confirmIntent?.let(emitter) } },
        onDismiss = remember(emitter) { { emitter(Intent.OnDismissDeleteDialogIntent) } }
    )
}

/**
 * Shows the empty-cart state with a catalog button when orders is empty, otherwise the order list
 * with a checkout button. A null summary is passed on unchanged to cartTabContent.
 */
@Composable
fun CartTab(
    orders: List<State.OrderViewObject>,
    summary: State.SummaryViewObject?,
    needTopPadding: Boolean,
    emitter: (Intent) -> Unit
) {
    // The empty branch ignores summary and needTopPadding entirely.
    if (orders.isEmpty()) {
        // This Box has no size modifier, so it is only as large as its content, and the button is
        // aligned to the bottom of that area rather than to the screen.
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.TopStart
        ) {
            CoralEmpty(
                title = UiText(R.string.cart_empty_title),
                subtitle = UiText(R.string.cart_empty_subtitle)
            )

            // Emits ClickButtonEmptyToCatalogIntent; the view model answers with
            // NavigateToCatalogEffect or any other effect it chooses.
            CoralButton(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(all = CoralTheme.dimens.l)
                    .fillMaxWidth(),
                text = stringResource(id = R.string.cart_empty_button),
                onClick = {
                    emitter(Intent.ClickButtonEmptyToCatalogIntent)
                }
            )
        }
    } else {
        // fillMaxSize lets the checkout button sit at the bottom of the screen over the scrolling
        // list.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {

            // The bottom content padding lets the last rows scroll clear of the overlaid checkout
            // button.
            LazyColumn(
                contentPadding = PaddingValues(bottom = CoralTheme.dimens.common.columnContentBottomPadding)
            ) {
                // cartTabContent adds the items to this LazyColumn's scope; it receives every
                // argument, including a possibly null summary.
                cartTabContent(
                    needTopPadding = needTopPadding,
                    orders = orders,
                    summary = summary,
                    emitter = emitter
                )
            }

            CoralButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(CoralTheme.dimens.l)
                    .align(Alignment.BottomCenter),
                text = stringResource(R.string.cart_button_order_checkout),
                onClick = {
                    emitter(Intent.ClickButtonOrderCheckoutIntent)
                }
            )
        }
    }
}

/**
 * Draws the header row of an order group: a fixed title for the user's own order, or an avatar
 * with a title and id for a member's order. When quantity is not empty, it adds the quantity and a
 * delete button at the end.
 */
@Composable
fun Header(
    header: State.HeaderViewObject,
    quantity: UiText,
    onClickDelete: () -> Unit,
) {
    Row(
        modifier = Modifier
            .background(CoralTheme.colors.actionBackgroundColorNeutralSubtleNormal)
            .fillMaxWidth()
            .padding(vertical = CoralTheme.dimens.l)
            .padding(start = CoralTheme.dimens.l),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The when covers exactly the two header kinds shown; a new HeaderViewObject subtype must
        // get a branch here.
        when (header) {
            is State.HeaderViewObject.UserHeaderViewObject -> {
                Text(
                    text = stringResource(R.string.cart_user_owned_order),
                    color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                    style = CoralTheme.typography.headingXxs
                )
            }

            is State.HeaderViewObject.MemberHeaderViewObject -> {
                CoralAvatarImage(
                    modifier = Modifier.size(CoralTheme.dimens.common.avatarSize),
                    model = header.image
                )
                Column(
                    modifier = Modifier.padding(start =CoralTheme.dimens.m),
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = header.title.asString(),
                        style = CoralTheme.typography.bodyMd,
                        color = CoralTheme.colors.contentForegroundColorNeutralPrimary
                    )
                    // id is shown through toString, so it appears exactly as its type formats it.
                    Text(
                        text = header.id.toString(),
                        style = CoralTheme.typography.bodySm,
                        color = CoralTheme.colors.contentForegroundColorNeutralSecondary
                    )
                }
            }
        }

        // The weighted spacer pushes the quantity and delete icon to the row's end.
        Spacer(modifier = Modifier.weight(1f))

        // An empty quantity hides both the count and the delete button. The row has only start
        // padding, so the fixed spacer in the else branch supplies matching end spacing.
        if (quantity.isNotEmpty()) {
            Text(
                text = quantity.asString(),
                style = CoralTheme.typography.bodyMd,
                color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            )
            CoralIcon(
                modifier = Modifier.padding(horizontal = CoralTheme.dimens.s),
                icon = ru.garrorel.cc3.presentation.resources.R.drawable.ic_app_delete,
                tint = CoralTheme.colors.contentForegroundColorNeutralSecondary,
                onClick = onClickDelete,
            )
        } else {
            Spacer(modifier = Modifier.width(CoralTheme.dimens.l))
        }
    }
}

/**
 * Binds TextSwitch to the transfer title string; the caller owns the checked value and reacts to
 * changes.
 */
@Composable
fun OrderTransferSwitch(
    isTransfer: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    TextSwitch(
        text = stringResource(R.string.cart_transfer_title),
        isActive = isTransfer,
        onCheckedChange = onCheckedChange,
    )
}

/**
 * Shows one cart item: the image on the left, then price, old price, bonus, name and badges
 * stacked on the right.
 */
// One product card of an order: its info, with a divider above every product but the first.
@Composable
fun Product(
    product: State.ItemViewObject,
    isFirst: Boolean,
    isLast: Boolean,
    onClickCard: () -> Unit,
) {
    // The whole card, including the divider above it, is clickable. For three products, the first
    // has no divider, the second and third get one, and only the third gets the bottom spacer.
    Column(modifier = Modifier.fillMaxWidth().rippleClickable(onClick = onClickCard)) {
        if (!isFirst) CoralHorizontalDivider()
        ProductInfo(product)
        if (isLast) Spacer(Modifier.height(CoralTheme.dimens.m))
    }
}

/**
 * Lays out the image, then a column of the price row, the name and the badges. Every text field is
 * rendered even when empty, so empty values leave their styling and padding in place.
 */
@Composable
fun ProductInfo(product: State.ItemViewObject) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = CoralTheme.dimens.l),
        verticalAlignment = Alignment.Top
    ) {
        Column {
            Row {
                AsyncImage(
                    model = product.image,
                    contentDescription = null,
                    modifier = Modifier
                        .size(CoralTheme.dimens.cart.productImageSize)
                        .clip(CoralTheme.shapes.roundedMd),
                    contentScale = ContentScale.Crop,
                )

                Column(
                    modifier = Modifier
                        .padding(start = CoralTheme.dimens.m)
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // price and oldPrice are UiText resolved in composition; oldPrice uses a
                        // strikethrough style and is always rendered after price.
                        val price = product.price.asString()
                        Text(
                            text = price,
                            color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                            style = CoralTheme.typography.bodyLg,
                        )

                        Text(
                            text = product.oldPrice.asString(),
                            modifier = Modifier.padding(start = CoralTheme.dimens.xs),
                            color = CoralTheme.colors.contentForegroundColorNeutralSecondary,
                            style = CoralTheme.typography.strikethroughXs,
                        )

                        // The weighted spacer pushes the bonus text and its icon to the end of the
                        // price row.
                        Spacer(Modifier.weight(1f))

                        Text(
                            text = product.bonus,
                            color = CoralTheme.colors.contentForegroundColorNeutralSecondary,
                            style = CoralTheme.typography.labelXxs,
                        )

                        Icon(
                            painter = painterResource(R.drawable.ic_app_transfer_bonus),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(start = CoralTheme.dimens.xs)
                                .size(CoralTheme.dimens.l),
                            tint = CoralTheme.colors.actionBackgroundColorNeutralSolidNormal,
                        )
                    }

                    Spacer(Modifier.height(CoralTheme.dimens.s))

                    Text(
                        text = product.name,
                        color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                        style = CoralTheme.typography.bodySm
                    )

                    Spacer(Modifier.height(CoralTheme.dimens.m))

                    // FlowRow wraps badges onto further lines once they exceed the column's width;
                    // an empty list adds no badge rows.
                    FlowRow(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(CoralTheme.dimens.s)
                    ) {
                        product.badges.forEach { badge ->
                            CoralProductBadge(badge = badge)
                        }
                    }
                }
            }
        }
    }
}

// Row of action controls for a cart product: favorite, delete and quantity counter.
@Composable
fun CartProductActions(
    product: State.ItemViewObject,
    onClickDelete: () -> Unit,
    onClickFavorite: () -> Unit,
    onClickMinus: () -> Unit,
    onClickPlus: () -> Unit,
) {
    // The two outer spacers are emitted as siblings of the Row, not inside it, so the caller's
    // layout must stack them vertically for the spacing to appear above and below.
    Spacer(Modifier.height(CoralTheme.dimens.m))
    Row(
        modifier = Modifier
            .padding(horizontal = CoralTheme.dimens.l),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        CoralFavoriteButton(
            state = product.favoriteState,
            uncheckedColor = CoralTheme.colors.actionForegroundColorNeutralNormal,
            onClick = { onClickFavorite() },
        )
        CoralIcon(
            icon = R.drawable.ic_app_delete,
            tint = CoralTheme.colors.actionForegroundColorNeutralNormal,
            onClick = { onClickDelete() }
        )
        Spacer(Modifier.weight(1f))
        // CoralCounter only displays product.quantity; changing it is left to the caller through
        // onClickMinus and onClickPlus.
        CoralCounter(
            quantity = product.quantity,
            onClickMinus = onClickMinus,
            onClickPlus = onClickPlus
        )
    }
    Spacer(Modifier.height(CoralTheme.dimens.xs))
}

/**
 * Same layout and surrounding spacers as CartProductActions, but with an add-to-cart button in
 * place of the counter. product.quantity is passed as the format argument of the button label.
 */
@Composable
fun CartRecommendationActions(
    product: State.ItemViewObject,
    onClickDelete: () -> Unit,
    onClickFavorite: () -> Unit,
    onClickAddToCart: () -> Unit,
) {
    Spacer(Modifier.height(CoralTheme.dimens.m))
    Row(
        modifier = Modifier.padding(horizontal = CoralTheme.dimens.l),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        CoralFavoriteButton(
            state = product.favoriteState,
            uncheckedColor = CoralTheme.colors.actionForegroundColorNeutralNormal,
            onClick = { onClickFavorite() },
        )
        CoralIcon(
            icon = R.drawable.ic_app_delete,
            tint = CoralTheme.colors.actionForegroundColorNeutralNormal,
            onClick = { onClickDelete() },
        )
        Spacer(Modifier.weight(1f))
        // ButtonSize.Sm keeps the button compact enough to share the row with the two icons.
        CoralButton(
            text = stringResource(R.string.cart_recommended_button_add, product.quantity),
            size = ButtonSize.Sm,
            onClick = onClickAddToCart,
        )
    }
    Spacer(Modifier.height(CoralTheme.dimens.xs))
}

/**
 * Shows the transfer switch with the switch before its label, the reverse of TextSwitch.
 * AnimatedVisibility uses its default animations, and the row leaves the composition once it is
 * hidden.
 */
@Composable
fun ProductTransferSwitch(
    isVisible: Boolean,
    isTransfer: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    AnimatedVisibility(isVisible) {
        Row(
            modifier = Modifier.padding(vertical = CoralTheme.dimens.m),
            verticalAlignment = Alignment.CenterVertically
        ) {
            CoralSwitch(
                isChecked = isTransfer,
                onCheckedChange = { onCheckedChange(it) }
            )
            Text(
                modifier = Modifier.padding(start = CoralTheme.dimens.m),
                text = stringResource(R.string.cart_transfer_title),
                style = CoralTheme.typography.bodyLg,
                color = CoralTheme.colors.contentForegroundColorNeutralPrimary
            )
        }
    }
}

// Cart totals: one row per summary value, separated by dividers, with the total amount last.
@Composable
fun SummaryBlock(summary: State.SummaryViewObject) {
    Column {
        // quantity is passed twice: once to pick the plural form and once as the format argument.
        // A count of 3, for example, picks the form for 3 and inserts 3 into it.
        SummaryRow(
            title = UiText.Plurals(R.plurals.app_product_count, summary.quantity, summary.quantity),
            value = summary.amount
        )
        CoralHorizontalDivider()
        // Only the discount row overrides the default color, using the positive secondary color.
        SummaryRow(
            title = UiText(R.string.cart_summary_discount),
            value = summary.discount,
            color = CoralTheme.colors.contentForegroundColorPositiveSecondary
        )
        CoralHorizontalDivider()
        // Both bonus rows append the transfer-bonus icon after their value.
        SummaryRow(
            title = UiText(R.string.cart_summary_bonus_points),
            value = summary.bonusPoints,
            icon = R.drawable.ic_app_transfer_bonus
        )
        CoralHorizontalDivider()
        SummaryRow(
            title = UiText(R.string.cart_summary_transfer_bonus_points),
            value = summary.transferBonusPoints,
            icon = R.drawable.ic_app_transfer_bonus
        )
        CoralHorizontalDivider()
        SummaryRow(
            title = UiText(R.string.cart_summary_weight),
            value = summary.weight
        )
        CoralHorizontalDivider()
        // The extra spacers around the total set it apart from the divided rows above, and labelLg
        // makes it larger.
        Spacer(Modifier.height(CoralTheme.dimens.s))
        SummaryRow(
            title = UiText(R.string.cart_summary_total_amount),
            value = summary.totalAmount,
            style = CoralTheme.typography.labelLg
        )
        Spacer(Modifier.height(CoralTheme.dimens.s))
    }
}

/**
 * One label-value row: title at the start, value pushed to the end by a weighted spacer, with an
 * optional icon after the value. Title and value always share the same color and style.
 */
@Composable
private fun SummaryRow(
    title: UiText,
    value: UiText,
    icon: Int? = null,
    color: Color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
    style: TextStyle = CoralTheme.typography.bodyMd,
) {
    Row(
        modifier = Modifier.padding(horizontal = CoralTheme.dimens.l, vertical = CoralTheme.dimens.m),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = title.asString(),
            color = color,
            style = style,
        )

        Spacer(modifier = Modifier.weight(1f))

        Text(
            text = value.asString(),
            color = color,
            style = style,
        )

        // A null icon adds nothing. Otherwise iconRes is loaded as a drawable resource and drawn
        // untinted by this call.
        icon?.let { iconRes ->
            Icon(
                modifier = Modifier
                    .padding(start = CoralTheme.dimens.xs)
                    .size(CoralTheme.dimens.l),
                painter = painterResource(iconRes),
                contentDescription = null,
            )
        }
    }
}

/**
 * Labelled switch row. The label takes all width left over by the switch, so long text wraps
 * instead of pushing the switch off the row.
 */
@Composable
fun TextSwitch(
    text: String,
    isActive: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    Row(
        modifier = Modifier.padding(horizontal = CoralTheme.dimens.l, vertical = CoralTheme.dimens.m),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            modifier = Modifier.weight(1f),
            text = text,
            color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            style = CoralTheme.typography.bodyMd,
        )
        CoralSwitch(
            isChecked = isActive,
            onCheckedChange = onCheckedChange,
        )
    }
}

/**
 * Nothing is composed while isVisible is false. The cancel button and dismissing the dialog from
 * outside both call onDismiss.
 */
@Composable
fun DeleteDialog(
    state: State.DialogState,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
) {
    if (state.isVisible) {
        CoralMessageDialog(
            title = state.title,
            message = state.message,
            confirmButton = DialogButton(
                text = UiText(R.string.app_yes),
                onClick = onConfirm
            ),
            dismissButton = DialogButton(
                text = UiText(R.string.app_cancel),
                onClick = onDismiss
            ),
            onDismiss = onDismiss
        )
    }
}

/**
 * Renders the full CartScreen with no-op callbacks, so the preview still obtains a CartViewModel
 * through koinViewModel.
 */
@Composable
@CoralLongPreview
private fun Preview() {
    CoralTheme {
        CartScreen(navigateToCatalog = {}, navigateToOrderCheckout = {}, restartApp = {})
    }
}
