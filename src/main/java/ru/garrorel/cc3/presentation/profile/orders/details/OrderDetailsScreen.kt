/*
 * Renders the order details screen. It resolves an MVI view model through Koin, wraps the view
 * model's state and emitter in a Builder, and turns the view model's effects into calls on the
 * navigation, toast and restart callbacks passed in. State flows down through Root, Content and
 * OrderColumn into the leaf composables, and user actions that reach the view model flow back up
 * as Intent values through a single emitter. Only the receiver cards' expand flags are held
 * locally. The cover state, the order fields, which buttons are shown and the whole cancel bottom
 * sheet, including the chosen reason and the typed text, come from State and change only when new
 * state is published.
 */
package ru.garrorel.cc3.presentation.profile.orders.details

import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import org.koin.compose.currentKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.viewmodel.defaultExtras
import org.koin.viewmodel.resolveViewModel
import ru.garrorel.cc3.presentation.base.arch.Builder
import ru.garrorel.cc3.presentation.base.arch.MviViewModel
import ru.garrorel.cc3.presentation.base.composables.compound.CoralHorizontalProductList
import ru.garrorel.cc3.presentation.base.composables.compound.CoralStatus
import ru.garrorel.cc3.presentation.base.composables.compound.appbars.CoralRegularAppBar
import ru.garrorel.cc3.presentation.base.composables.compound.dialogs.CoralBottomSheet
import ru.garrorel.cc3.presentation.base.composables.compound.images.CoralAvatarImage
import ru.garrorel.cc3.presentation.base.composables.screens.CoralCoverCrossfade
import ru.garrorel.cc3.presentation.base.composables.screens.CoralError
import ru.garrorel.cc3.presentation.base.composables.screens.CoralProgress
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.ButtonAppearance
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralButton
import ru.garrorel.cc3.presentation.base.composables.simple.dividers.CoralHorizontalDivider
import ru.garrorel.cc3.presentation.base.composables.simple.textfields.CoralTextField
import ru.garrorel.cc3.presentation.base.extensions.rippleClickable
import ru.garrorel.cc3.presentation.base.extensions.showToast
import ru.garrorel.cc3.presentation.base.utils.CoralLongPreview
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

/**
 * Screen entry point. It gets the view model, routes each of its effects to exactly one of the
 * five callbacks or to a toast, and hands the Builder's state and emitter to Root. Callers supply
 * navigation as lambdas, so this screen knows nothing about the navigation graph; product and
 * payment navigation receive the ids carried by their effects.
 */
@OptIn(KoinInternalApi::class)
@Composable
fun OrderDetailsScreen(
    navigateBack: () -> Unit,
    navigateToCart: () -> Unit,
    navigateToProductDetails: (Long) -> Unit,
    navigateToPayment: (Long) -> Unit,
    restartApp: () -> Unit
) {
    // This context goes into the Builder; the toast handler below reads LocalContext separately.
    val screenContext = LocalContext.current

    // checkNotNull throws IllegalStateException with this message when the composition has no
    // ViewModelStoreOwner, so the screen must be hosted somewhere that provides one.
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    // Looks up or creates OrderDetailsViewModel in the owner's ViewModelStore, so the same
    // instance is returned on every recomposition for as long as that store lives. The null
    // arguments mean no custom key, no qualifier and no parameters. The result is typed as the
    // MviViewModel interface, so the screen only touches state, emitter and handleEffects.
    val viewModel: MviViewModel<Intent, Effect, State> = resolveViewModel(
        OrderDetailsViewModel::class,
        viewModelStoreOwner.viewModelStore,
        null,
        defaultExtras(viewModelStoreOwner),
        null,
        currentKoinScope(),
        null
    )

    // A new Builder is built on each composition of this function, and the remembered lambda below
    // is keyed on it.
    val builder = Builder<Intent, Effect, State>(screenContext, viewModel.state, viewModel.emitter)

    // The view model's effects are forwarded to whatever handler the builder holds.
    viewModel.handleEffects(remember(builder) { { builder.effectsHandler(it) } })

    val context = LocalContext.current

    // The handler is remembered against every callback and the context, so a caller passing a new
    // navigation lambda gets a fresh handler instead of one that still calls the stale callback.
    builder.handleEffects(
        remember(
            navigateBack,
            navigateToCart,
            navigateToProductDetails,
            navigateToPayment,
            context,
            restartApp
        ) {
            {
                // Each effect type maps to one outward call; the product and order ids pass
                // through unchanged.
                when (it) {
                    is Effect.NavigateBackEffect -> navigateBack()
                    is Effect.NavigateToCartEffect -> navigateToCart()
                    is Effect.NavigateToProductDetailsEffect -> navigateToProductDetails(it.productId)
                    is Effect.NavigateToPaymentEffect -> navigateToPayment(it.orderId)
                    is Effect.ShowToastEffect -> context.showToast(it.text)
                    is Effect.RestartAppEffect -> restartApp()
                }
            }
        }
    )

    // Root sees only the Builder's state and emitter, never the view model directly.
    Root(builder.state, builder.emitter)
}

/**
 * Screen frame: a full-size column kept clear of the system bars. The app bar is always shown, and
 * the area below it switches between content and a loading or error cover according to
 * state.coverState.
 */
@Composable
fun Root(
    state: State,
    emitter: (Intent) -> Unit,
) = Column(
    Modifier
        .fillMaxSize()
        .systemBarsPadding(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
) {
    // Remembered per emitter, so the app bar receives the same lambda instance across
    // recompositions until the emitter changes.
    val onBackClickCallback: () -> Unit =
        remember(emitter) {
            { emitter(Intent.ClickBackAppBarIntent) }
        }

    // The title is a UiText resolved during composition, so it follows the current locale.
    CoralRegularAppBar(
        title = state.appBarTitle.asString(),
        onBackClick = onBackClickCallback,
    )

    // The cover lambda receives the current cover state and picks the spinner or the error view
    // from its type; Content is the layer shown when no cover applies.
    CoralCoverCrossfade(
        coverState = state.coverState,
        content = {
            Content(state, emitter)
        },
        cover = { coverState ->
            when (coverState) {
                is State.CoverState.Loading -> {
                    // The progress indicator has no arguments; loading carries no data for the UI.
                    CoralProgress()
                }

                is State.CoverState.Error -> {
                    // Keyed on coverState as well as emitter, so a new Error with a different
                    // retryIntent gets a new lambda. Without that key, Retry could re-send the
                    // intent of an earlier error.
                    val onRetry = remember(emitter, coverState) { { emitter(coverState.retryIntent) } }
                    CoralError(
                        errorData = coverState.errorData,
                        onRetry = onRetry,
                    )
                }
            }
        },
    )
}

/**
 * Draws the order column and, on top of it, the cancel sheet when state asks for it; both read
 * from the same State snapshot.
 */
@Composable
fun Content(
    state: State,
    emitter: (Intent) -> Unit,
) {
    OrderColumn(
        order = state.order,
        emitter = emitter,
    )

    // The sheet is composed only while the flag is true. When the view model clears the flag, the
    // sheet and its remembered sheet state leave composition, so the next opening starts from a
    // fresh state.
    if (state.cancelBottomSheetState.isBottomSheetVisible) {
        CancelBottomSheet(
            state = state.cancelBottomSheetState,
            emitter = emitter,
        )
    }
}

// Scrollable column of the order details: title, delivery, receivers,
// products, payment summary and the action buttons.
@Composable
fun OrderColumn(order: State.OrderDetailsViewObject, emitter: (Intent) -> Unit) {
    // Vertical scrolling lets the column exceed the screen height; the scroll position is
    // remembered only as long as this column stays in composition.
    Column(
        modifier = Modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start
    ) {
        // The order of the calls below is the on-screen order from top to bottom: title, order
        // type, delivery, receivers, products, summary, then the buttons.
        TitleBlock(order)
        DeliveryType(
            modifier = Modifier.padding(
                start = CoralTheme.dimens.l,
                top = CoralTheme.dimens.xxl,
                end = CoralTheme.dimens.l
            ),
            orderType = order.orderType
        )
        DeliveryBlock(
            modifier = Modifier.padding(
                start = CoralTheme.dimens.l,
                top = CoralTheme.dimens.xxl,
                end = CoralTheme.dimens.l,
                bottom = CoralTheme.dimens.s
            ),
            order = order
        )

        // Each ReceiverCard remembers its own expand flag by its position in this loop, so if the
        // receivers list is reordered, an expanded state stays with the slot rather than with the
        // receiver.
        order.receivers.forEach { receiver ->
            ReceiverCard(receiver = receiver, emitter = emitter)
        }

        // A product tap emits the same ClickItemProductIntent that product taps inside receiver
        // cards emit, so both lists lead to the same handling in the view model.
        CoralHorizontalProductList(
            title = UiText(R.string.orders_details_products_title),
            products = order.products,
            onClickItem = remember(emitter) {
                { productId: Long -> emitter.invoke(Intent.ClickItemProductIntent(productId)) }
            }
        )

        // The summary block and the spacer before it appear only when the order allows the payment
        // section.
        if (order.isPaymentVisible) {
            Spacer(modifier = Modifier.height(CoralTheme.dimens.xxl))

            SummaryBlock(order = order)
        }

        // The repeat, pay and cancel buttons each depend on their own flag, so any combination of
        // them, including none, can appear.
        if (order.isRepeatVisible) {
            CoralButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = CoralTheme.dimens.l,
                        top = CoralTheme.dimens.m,
                        end = CoralTheme.dimens.l
                    ),
                text = stringResource(R.string.orders_details_repeat_button),
                onClick = remember(emitter) { { emitter(Intent.ClickButtonRepeatIntent) } }
            )
        }

        // The pay label is a format string filled with payPrice resolved to text. For example, a
        // payPrice that resolves to "1 200 ₽" is inserted into the orders_details_pay_button
        // template.
        if (order.isPayVisible) {
            CoralButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = CoralTheme.dimens.l,
                        top = CoralTheme.dimens.m,
                        end = CoralTheme.dimens.l
                    ),
                text = stringResource(
                    R.string.orders_details_pay_button,
                    order.payPrice.asString()
                ),
                onClick = remember(emitter) { { emitter(Intent.ClickButtonPayIntent) } }
            )
        }

        // Cancel only emits ClickButtonCancelIntent; the sheet appears when the resulting state
        // sets cancelBottomSheetState.isBottomSheetVisible.
        if (order.isCancelVisible) {
            CoralButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = CoralTheme.dimens.l,
                        top = CoralTheme.dimens.m,
                        end = CoralTheme.dimens.l
                    ),
                text = stringResource(R.string.orders_details_cancel_button),
                appearance = ButtonAppearance.SecondaryDefault,
                onClick = remember(emitter) { { emitter(Intent.ClickButtonCancelIntent) } }
            )
        }

        // The feedback button is not tied to any flag on the order, so it is drawn for every
        // order.
        CoralButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = CoralTheme.dimens.l,
                    top = CoralTheme.dimens.m,
                    end = CoralTheme.dimens.l
                ),
            text = stringResource(R.string.orders_details_feedback_button),
            appearance = ButtonAppearance.GhostNeutral,
            onClick = remember {
                {

                }
            }
        )

        // Bottom spacing keeps the last button off the screen edge when the column is scrolled to
        // the end.
        Spacer(modifier = Modifier.height(CoralTheme.dimens.l))
    }
}

/**
 * Shows the order type as a fixed heading above the orderType text; the caller supplies the
 * padding through modifier.
 */
@Composable
fun DeliveryType(modifier: Modifier = Modifier, orderType: UiText) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            modifier = Modifier,
            text = stringResource(R.string.orders_details_order_type_title),
            color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            style = CoralTheme.typography.bodyMd
        )
        Text(
            text = orderType.asString(),
            color = CoralTheme.colors.contentForegroundColorNeutralSecondary,
            style = CoralTheme.typography.bodySm,
        )
    }
}

/**
 * Header row with the order title and creation date on the left and an optional status badge on
 * the right.
 */
@Composable
private fun TitleBlock(order: State.OrderDetailsViewObject) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = CoralTheme.dimens.l,
                top = CoralTheme.dimens.xxl,
                end = CoralTheme.dimens.l,
                bottom = 0.dp
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text column all the width the badge does not take, so a long date
        // wraps instead of pushing the badge off the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(R.string.orders_details_title),
                color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                style = CoralTheme.typography.headingXxs,
            )
            // order.date is inserted as the argument of the date_creation format string.
            Text(
                text = stringResource(R.string.orders_details_date_creation, order.date),
                color = CoralTheme.colors.contentForegroundColorNeutralSecondary,
                style = CoralTheme.typography.bodySm,
            )
        }
        // No badge is drawn when status is null; the title column then takes the full width.
        order.status?.let { status ->
            CoralStatus(status)
        }
    }
}

// Receiver card: avatar, name, member id and order amount; tapping it
// expands or collapses the receiver's product list.
@Composable
fun ReceiverCard(
    receiver: State.ReceiverViewObject,
    emitter: (Intent) -> Unit,
) {
    // The expand flag lives only in this composition, not in State, so it resets to collapsed when
    // the card leaves composition and is not seen by the view model.
    var isExtend by remember { mutableStateOf(false) }

    // Modifier order matters: the background and click area are set before the padding, so the
    // ripple and the tap target cover the whole padded row, not just its content.
    Row(
        modifier = Modifier
            .background(CoralTheme.colors.actionBackgroundColorNeutralSubtleNormal)
            .fillMaxWidth()
            .rippleClickable(
                shape = CoralTheme.shapes.rectangle,
                onClick = {
                    isExtend = !isExtend
                },
            )
            .padding(vertical = CoralTheme.dimens.l)
            .padding(start = CoralTheme.dimens.l),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        CoralAvatarImage(
            modifier = Modifier.size(CoralTheme.dimens.common.avatarSize),
            model = receiver.avatar,
        )
        Column(
            modifier = Modifier
                .padding(
                    start = CoralTheme.dimens.m,
                ),
        ) {
            Text(
                text = receiver.fullName,
                color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                style = CoralTheme.typography.bodyMd,
            )
            // memberId is shown with toString, without extra formatting.
            Text(
                text = receiver.memberId.toString(),
                color = CoralTheme.colors.contentForegroundColorNeutralSecondary,
                style = CoralTheme.typography.bodySm,
            )
            Text(
                text = receiver.orderAmount.asString(),
                color = CoralTheme.colors.contentForegroundColorNeutralTetriary,
                style = CoralTheme.typography.bodySm,
            )
        }

        // The weighted spacer takes the remaining width and pushes the arrow to the end of the
        // row.
        Spacer(modifier = Modifier.weight(1f))

        // The arrow points up while the card is expanded and down while it is collapsed.
        val tintIcon = when (isExtend) {
            true -> R.drawable.ic_app_arrow_up
            else -> R.drawable.ic_app_arrow_down
        }

        Icon(
            painter = painterResource(tintIcon),
            contentDescription = null,
            modifier = Modifier
                .padding(
                    horizontal = CoralTheme.dimens.l,
                ),
            tint = CoralTheme.colors.contentForegroundColorNeutralSecondary,
        )
    }
    // A divider follows every card, so consecutive receivers are separated whether expanded or
    // not.
    HorizontalDivider(
        color = CoralTheme.colors.contentBorderColorNeutralOnsubtle,
    )

    // Expansion grows the list downward from the top while fading it in from the theme's initial
    // alpha; collapse shrinks and fades it out.
    AnimatedVisibility(
        visible = isExtend,
        enter = expandVertically(expandFrom = Alignment.Top) + fadeIn(initialAlpha = CoralTheme.dimens.productDetails.extendedBlockFadeInitialAlpha),
        exit = shrinkVertically() + fadeOut(),
    ) {
        // The title is a format string filled with the receiver's product count as text; for three
        // products, "3" is the argument.
        val titleText = UiText(
            R.string.orders_details_receiver_products_count,
            receiver.products.size.toString(),
        )
        val items = receiver.products
        // Remembered per emitter so the product list keeps the same click lambda while the card
        // recomposes during the animation.
        val onItemClick: (Long) -> Unit = remember(emitter) {
            { itemId ->
                emitter(Intent.ClickItemProductIntent(itemId))
            }
        }

        CoralHorizontalProductList(
            title = titleText,
            products = items,
            onClickItem = onItemClick,
        )
    }
}

/**
 * Modal sheet for choosing a cancel reason. Every selection, text change, confirmation and
 * dismissal is emitted as an intent; the sheet only draws what cancelBottomSheetState currently
 * says.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CancelBottomSheet(
    state: State.OrderDetailsCancelState,
    emitter: (Intent) -> Unit,
) {
    // skipPartiallyExpanded = true makes the sheet open straight to full height, with no half-open
    // stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Dismissing the sheet sends an intent rather than hiding it locally; the sheet stays in
    // composition until the view model clears isBottomSheetVisible.
    val onDismiss = remember(emitter) { { emitter(Intent.DismissDialogCancelIntent) } }
    CoralBottomSheet(
        sheetState = sheetState,
        onDismiss = onDismiss,
        content = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterHorizontally),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    text = stringResource(R.string.orders_details_cancel_title),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = CoralTheme.dimens.l),
                    color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                    style = CoralTheme.typography.labelLg,
                )
            }
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = CoralTheme.dimens.l,
                        top = CoralTheme.dimens.xxl,
                        end = CoralTheme.dimens.l,
                    ),
                colors = CardDefaults.cardColors(
                    containerColor = CoralTheme.colors.contentBackgroundColorDefaultSubtleNormal,
                ),
                border = BorderStroke(
                    width = CoralTheme.dimens.line,
                    color = CoralTheme.colors.contentBorderColorNeutralImplicit,
                ),
                content = {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                        content = {
                            ReasonRow(
                                text = R.string.orders_details_cancel_reason_sale,
                                isSelected = state.isSale,
                                onClick = remember(emitter) { { emitter(Intent.ClickItemCancelSaleIntent) } },
                            )
                            CoralHorizontalDivider()
                            ReasonRow(
                                text = R.string.orders_details_cancel_reason_change_order,
                                isSelected = state.isChangeOrder,
                                onClick = remember(emitter) { { emitter(Intent.ClickItemCancelChangeOrderIntent) } },
                            )
                            CoralHorizontalDivider()
                            ReasonRow(
                                text = R.string.orders_details_cancel_reason_delivery,
                                isSelected = state.isDelivery,
                                onClick = remember(emitter) { { emitter(Intent.ClickItemCancelDeliveryIntent) } },
                            )
                            CoralHorizontalDivider()
                            ReasonRow(
                                text = R.string.orders_details_cancel_reason_change_mind,
                                isSelected = state.isChangeMind,
                                onClick = remember(emitter) { { emitter(Intent.ClickItemCancelChangeMindIntent) } },
                            )
                            CoralHorizontalDivider()
                            ReasonRow(
                                text = R.string.orders_details_cancel_reason_other,
                                isSelected = state.isOther,
                                onClick = remember(emitter) { { emitter(Intent.ClickItemCancelOtherIntent) } },
                            )
                        },
                    )
                },
            )
            if (state.isInputVisible) {
                // The field is controlled: it shows state.reasonText and reports every edit as an
                // intent, so typed text appears only once the view model writes it back into
                // state.
                CoralTextField(
                    modifier = Modifier
                        .padding(
                            top = CoralTheme.dimens.xl,
                            bottom = CoralTheme.dimens.m,
                        )
                        .padding(horizontal = CoralTheme.dimens.l),
                    value = state.reasonText,
                    hintText = UiText(R.string.orders_details_cancel_input_hint),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
                    onValueChange = remember(emitter) { { text: String -> emitter(Intent.ChangeTextCancelReasonIntent(text)) } },
                )
            }
            CoralButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(CoralTheme.dimens.l),
                text = stringResource(R.string.orders_details_cancel_confirm),
                enabled = state.isConfirmEnable,
                onClick = remember(emitter) { { emitter(Intent.ClickButtonConfirmCancelIntent) } },
            )
        },
    )
}

// Selectable reason row: label on the left, radio icon on the right.
@Composable
fun ReasonRow(
    @StringRes text: Int,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    // clickable sits on the whole row, so tapping the label or the radio image triggers onClick.
    Row(
        modifier = Modifier
            .clickable { onClick() },
        verticalAlignment = Alignment.Top,
    ) {

        // weight(1f) lets the label fill the space before the radio image, so the image stays at
        // the row's end whatever the label length.
        Text(
            modifier = Modifier
                .weight(1f)
                .padding(
                    horizontal = CoralTheme.dimens.l,
                    vertical = CoralTheme.dimens.m
                ),
            text = stringResource(text),
            style = CoralTheme.typography.bodyMd,
            color = CoralTheme.colors.contentForegroundColorNeutralPrimary
        )

        // The row aligns its children to the top, but the image overrides that and centers
        // vertically, keeping the radio aligned with a label that wraps to more lines.
        Image(
            modifier = Modifier
                .padding(end = CoralTheme.dimens.m)
                .size(CoralTheme.dimens.common.iconSize)
                .align(Alignment.CenterVertically),
            painter = painterResource(
                if (isSelected)
                    R.drawable.img_app_radio_checked_red
                else
                    R.drawable.img_app_radio_unchecked
            ),
            contentDescription = null,
        )
    }
}

/**
 * Three labelled groups: delivery type with address, delivery service, and recipient with phone.
 * Each heading after the first is separated from the group above by xxl top padding.
 */
@Composable
fun DeliveryBlock(modifier: Modifier = Modifier, order: State.OrderDetailsViewObject) {
    Column(modifier = modifier) {
        Text(
            text = order.deliveryType.asString(),
            style = CoralTheme.typography.bodyMd,
            color = CoralTheme.colors.contentForegroundColorNeutralPrimary
        )
        Text(
            text = order.deliveryAddress.asString(),
            style = CoralTheme.typography.bodySm,
            color = CoralTheme.colors.contentForegroundColorNeutralSecondary
        )
        Text(
            modifier = Modifier.padding(top = CoralTheme.dimens.xxl),
            text = stringResource(R.string.orders_details_delivery_service_title),
            style = CoralTheme.typography.bodyMd,
            color = CoralTheme.colors.contentForegroundColorNeutralPrimary
        )
        Text(
            text = order.deliveryService.asString(),
            style = CoralTheme.typography.bodySm,
            color = CoralTheme.colors.contentForegroundColorNeutralSecondary
        )
        Text(
            modifier = Modifier.padding(top = CoralTheme.dimens.xxl),
            text = stringResource(R.string.orders_details_recipient_title),
            style = CoralTheme.typography.bodyMd,
            color = CoralTheme.colors.contentForegroundColorNeutralPrimary
        )
        Text(
            text = order.recipientName.asString(),
            style = CoralTheme.typography.bodySm,
            color = CoralTheme.colors.contentForegroundColorNeutralSecondary
        )
        Text(
            text = order.recipientPhone.asString(),
            style = CoralTheme.typography.bodySm,
            color = CoralTheme.colors.contentForegroundColorNeutralSecondary
        )
    }
}

/**
 * Блок с итогами оплаты заказа.
 */
@Composable
fun SummaryBlock(
    order: State.OrderDetailsViewObject
) {
    // Rows below are added in display order, each as a label and value pair through DetailItem.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.orders_details_payment_title),
            modifier = Modifier.padding(CoralTheme.dimens.l),
            color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            style = CoralTheme.typography.labelLg
        )

        // The paid-products label is a format string filled with order.paidProductsCount.
        Spacer(Modifier.height(CoralTheme.dimens.xxl))
        val paidProductsCountTitle = stringResource(
            R.string.orders_details_paid_products_count,
            order.paidProductsCount
        )
        DetailItem(
            label = paidProductsCountTitle,
            value = order.paidProductsPrice.asString()
        )
        DetailItem(
            label = stringResource(R.string.orders_details_order_weight),
            value = order.totalWeight
        )
        // Значение задано константой
        DetailItem(
            label = stringResource(R.string.orders_details_points_title),
            value = "10/12"
        )
        DetailItem(
            label = stringResource(R.string.orders_details_delivery_price_title),
            value = order.deliveryPrice.asString()
        )
        DetailItem(
            label = stringResource(R.string.orders_details_promo_title),
            value = order.promoCode
        )
        // Only the discount row overrides the default text color, which sets it apart from the
        // other amounts.
        DetailItem(
            label = stringResource(R.string.orders_details_promo_discount_title),
            value = order.discountPrice.asString(),
            color = CoralTheme.colors.asemanticForegroundColorPistachioSecondary
        )
        DetailItem(
            label = stringResource(R.string.orders_details_promo_amount),
            value = order.paidSum.asString()
        )
    }
}

/**
 * One summary row: the label takes the free width and the value stays at its natural width at the
 * end. The color applies to both texts, and a divider with vertical padding follows every row,
 * including the last.
 */
@Composable
internal fun DetailItem(
    label: String,
    value: String,
    color: Color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = CoralTheme.dimens.l),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            modifier = Modifier.weight(1f),
            text = label,
            color = color,
            style = CoralTheme.typography.bodyMd
        )

        Text(
            text = value,
            color = color,
            style = CoralTheme.typography.bodyMd
        )
    }

    CoralHorizontalDivider(Modifier.padding(vertical = CoralTheme.dimens.m))
}

/**
 * Design-time preview of SummaryBlock rendered inside CoralTheme.
 */
@CoralLongPreview
@Composable
private fun Preview() = CoralTheme {
    Column {
        // Only id and date are passed, so the other fields SummaryBlock reads take their default
        // values.
        SummaryBlock(
            order = State.OrderDetailsViewObject(
                id = 1209381L,
                date = "10 января 2025",
            )
        )
    }
}
