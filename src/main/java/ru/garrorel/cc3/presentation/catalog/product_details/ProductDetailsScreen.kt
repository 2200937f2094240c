/*
 * Builds the product details screen with Jetpack Compose. ProductDetailsScreen gets its view model
 * from Koin, wraps the view model's state and intent emitter in a Builder, and turns each Effect
 * into a navigation callback, a toast, an activity start or an app restart. Content stacks
 * scrollable blocks (images, name, options, forms, prices, description, section links, product
 * carousels) above a bottom panel holding the receiver and the cart button. Apart from scroll,
 * pager and description-expansion state, the blocks keep no state of their own. Every user action
 * is sent to the emitter as an Intent, and the next State is passed back down to the blocks.
 */
package ru.garrorel.cc3.presentation.catalog.product_details

import ru.garrorel.cc3.presentation.catalog.product_details.components.CoralProductOption
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.core.text.HtmlCompat
import org.koin.compose.viewmodel.koinViewModel
import ru.garrorel.cc3.presentation.base.arch.Builder
import ru.garrorel.cc3.presentation.base.composables.compound.BadgeViewObject
import ru.garrorel.cc3.presentation.base.composables.compound.CoralAsyncImage
import ru.garrorel.cc3.presentation.base.composables.compound.CoralGroupReceiver
import ru.garrorel.cc3.presentation.base.composables.compound.CoralHorizontalProductList
import ru.garrorel.cc3.presentation.base.composables.compound.CoralPagerIndicator
import ru.garrorel.cc3.presentation.base.composables.compound.CoralProductBadge
import ru.garrorel.cc3.presentation.base.composables.compound.GroupReceiverViewObject
import ru.garrorel.cc3.presentation.base.composables.compound.appbars.CoralRegularAppBar
import ru.garrorel.cc3.presentation.base.composables.compound.dialogs.CoralBottomSheet
import ru.garrorel.cc3.presentation.base.composables.compound.items.product.ProductShortViewObject
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralFavoriteButton
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralIcon
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.FavoriteState
import ru.garrorel.cc3.presentation.base.composables.simple.dividers.CoralHorizontalDivider
import ru.garrorel.cc3.presentation.base.extensions.arcBackground
import ru.garrorel.cc3.presentation.base.extensions.rippleClickable
import ru.garrorel.cc3.presentation.base.extensions.showToast
import ru.garrorel.cc3.presentation.base.utils.BooleanProvider
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.catalog.product_details.components.CoralCartButton
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

/**
 * Number of lines the description shows while collapsed; DescriptionBlock swaps it for
 * Int.MAX_VALUE once expanded.
 */
private const val DESCRIPTION_LINES_COUNT = 4

// Screen entry point: wires the view model, effects and navigation callbacks together
// and passes the state to the root content.
@Composable
fun ProductDetailsScreen(
    navigateBack: () -> Unit,
    navigateToGroupReceivers: () -> Unit,
    navigateToOfficesAvailability: (Long) -> Unit,
    navigateToDeliveryCalculator: () -> Unit,
    navigateToProduct: (Long) -> Unit,
    navigateToCart: () -> Unit,
    navigateToLogin: () -> Unit,
    restartApp: () -> Unit
) {
    // The context is handed to the Builder, and the StartActivity and ShowToast branches below use
    // it.
    val context = LocalContext.current
    // The view model is resolved through Koin, so its state survives recomposition without being
    // passed in by the caller.
    val viewModel = koinViewModel<ProductDetailsViewModel>()

    // The Builder joins the context, the view model's state and its emitter, so the rest of the
    // screen reads state and sends intents through one object.
    val builder = Builder<Intent, Effect, State>(context, viewModel.state, viewModel.emitter)
    // The forwarding lambda is remembered per builder, so the view model gets the same handler
    // instance on each recomposition unless the builder changes.
    viewModel.handleEffects(remember(builder) { { effect: Effect -> builder.effectsHandler(effect) } })

    // Each effect maps to exactly one side effect. Navigation effects that carry a productId pass
    // it on, and the rest call their no-argument callbacks.
    builder.handleEffects {
        when (it) {
            is Effect.NavigateBackEffect -> navigateBack()
            is Effect.NavigateToGroupReceiversEffect -> navigateToGroupReceivers()
            is Effect.NavigateToOfficesAvailabilityEffect -> navigateToOfficesAvailability(it.productId)
            is Effect.NavigateToCalculatorEffect -> navigateToDeliveryCalculator()
            is Effect.NavigateToProductEffect -> navigateToProduct(it.productId)
            is Effect.NavigateToCartEffect -> navigateToCart()
            is Effect.NavigateToLoginEffect -> navigateToLogin()
            is Effect.StartActivityEffect -> builder.context.startActivity(it.intent)
            is Effect.ShowToastEffect -> builder.context.showToast(it.text)
            is Effect.RestartAppEffect -> restartApp()
        }
    }

    // State and emitter are taken from the builder rather than the view model, so rendering and
    // effect handling share one source.
    Root(builder.state, builder.emitter)
}

// Lays out the whole product details screen: a scrollable content column with the
// cart controls pinned to the bottom.
@Composable
internal fun Content(
    state: State,
    emitter: (intent: Intent) -> Unit
) = Box(modifier = Modifier.fillMaxSize()) {
    // The scroll column is the first child of the Box, so the sheet and the bottom panel declared
    // after it are drawn on top of it.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(bottom = CoralTheme.dimens.common.columnContentBottomPadding)
    ) {
        // The pager is keyed on the image list, so loading another product resets it to the first
        // picture.
        ImagePager(
            images = state.product.images,
            badges = state.product.badges
        )
        NameBlock(
            name = state.product.name,
            additional = state.product.additional
        )
        // Option clicks send the tapped option's productId, while form chips below send the form's
        // text value.
        OptionsBlock(
            type = state.optionType.asString(),
            description = state.optionDescription,
            options = state.options,
            onClick = { emitter(Intent.ClickButtonOptionIntent(it)) }
        )
        FormsBlock(
            description = state.formDescription,
            forms = state.forms,
            onClick = { emitter(Intent.ClickButtonFormIntent(it)) }
        )
        // The price block only reports which price was tapped (true for club, false for retail).
        // The selection itself comes back through state.isClubPriceSelected.
        PriceBlock(
            clubPrice = state.product.clubPrice,
            retailPrice = state.product.retailPrice,
            isClubPriceSelected = state.isClubPriceSelected,
            onPriceClick = { emitter(Intent.ChangeCheckedPriceIntent(it)) }
        )
        // DescriptionBlock returns early on a blank description, so no spacing is added for an
        // empty one.
        DescriptionBlock(
            description = state.description
        )
        ClickableSectionBlock(
            title = R.string.product_details_availability_title,
            icon = R.drawable.ic_app_arrow_forward,
            onClick = { emitter(Intent.ClickBlockAvailabilityIntent) }
        )
        CoralHorizontalDivider()
        ClickableSectionBlock(
            title = R.string.product_details_delivery_calculator_title,
            icon = R.drawable.ic_app_arrow_forward,
            onClick = { emitter(Intent.ClickItemDeliveryCalculatorIntent) }
        )
        CoralHorizontalDivider()
        // This extra spacer puts a gap between the two divided rows above and the detailed
        // information row.
        Spacer(Modifier.size(CoralTheme.dimens.l))
        ClickableSectionBlock(
            title = R.string.product_details_detailed_information_title,
            icon = R.drawable.ic_app_plus,
            onClick = { emitter(Intent.ClickItemDetailedInformationIntent) }
        )
        // Each carousel and its leading spacer appear only when its list has items, so an empty
        // list leaves no gap.
        if (state.similarProducts.isNotEmpty()) {
            Spacer(Modifier.height(CoralTheme.dimens.l))
            // Similar and recent carousels both send ClickItemRecommendedProductIntent, so the
            // view model cannot tell from the intent which list was tapped.
            CoralHorizontalProductList(
                title = UiText(R.string.catalog_product_details_similar_title),
                products = state.similarProducts,
                onClickItem = { emitter(Intent.ClickItemRecommendedProductIntent(it)) }
            )
        }
        if (state.recentProducts.isNotEmpty()) {
            Spacer(Modifier.height(CoralTheme.dimens.l))
            CoralHorizontalProductList(
                title = UiText(R.string.catalog_product_details_recent_title),
                products = state.recentProducts,
                onClickItem = { emitter(Intent.ClickItemRecommendedProductIntent(it)) }
            )
        }
    }
    // The sheet is placed inside the Box but composes nothing until detailedInfoState.isVisible is
    // true.
    DetailedInformation(
        state = state.detailedInfoState,
        onDismiss = { emitter(Intent.DismissBottomSheetDetailedInfoIntent) }
    )
    // Declared last in the Box and aligned to its bottom, this panel is drawn over the scroll
    // content instead of scrolling with it.
    Column(
        modifier = Modifier
            .align(Alignment.BottomCenter)
            .arcBackground()
    ) {
        // The receiver row appears only when a group receiver is set. Otherwise the panel holds
        // just the cart button.
        if (state.groupReceiver != null) {
            CoralGroupReceiver(
                receiver = state.groupReceiver,
                onClickChange = { emitter(Intent.ClickButtonChangeReceiverIntent) }
            )
        }
        // The counter callback forwards its value inside ClickButtonCartCounterIntent, and a tap
        // on the button itself sends ClickButtonCartIntent.
        CoralCartButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(CoralTheme.dimens.l),
            state = state.cartButtonState,
            onClickCounter = { emitter(Intent.ClickButtonCartCounterIntent(it)) },
            onClickButton = { emitter(Intent.ClickButtonCartIntent) }
        )
    }
}

/**
 * The app bar's three callbacks are each remembered against the emitter, so the bar gets stable
 * lambdas until the emitter changes.
 */
@Composable
fun AppBar(
    areButtonsVisible: Boolean,
    favoriteState: FavoriteState,
    emitter: (intent: Intent) -> Unit,
) {
    CoralRegularAppBar(
        onBackClick = remember(emitter) { { emitter(Intent.ClickBackAppBarIntent) } },
    ) {
        // Share and favorite actions are shown only when the buttons are visible
        if (areButtonsVisible) {
            CoralIcon(
                icon = R.drawable.ic_app_share,
                modifier = Modifier.padding(horizontal = CoralTheme.dimens.xs),
                tint = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                onClick = remember(emitter) { { emitter(Intent.ClickActionShareIntent) } },
            )
            CoralFavoriteButton(
                modifier = Modifier
                    .padding(horizontal = CoralTheme.dimens.xs)
                    .padding(end = CoralTheme.dimens.s)
                    .size(CoralTheme.dimens.common.iconSize),
                state = favoriteState,
                uncheckedColor = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                onClick = remember(emitter) { { emitter(Intent.ClickActionAddToFavoriteIntent) } },
            )
        }
    }
}

/**
 * Full-width pager whose height follows the theme's picture aspect ratio, with the page indicator
 * and badges drawn over the images.
 */
@Composable
fun ImagePager(
    images: List<String>,
    badges: List<BadgeViewObject>,
) {
    // The page count is read through a lambda, so the pager sees the current images.size each time
    // it asks for it.
    val pagerState = rememberPagerState(pageCount = { images.size })

    // Return to the first page whenever the image list changes
    LaunchedEffect(images) {
        pagerState.scrollToPage(0)
    }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(CoralTheme.dimens.productDetails.picturesAspectRatio),
        contentAlignment = Alignment.TopStart,
    ) {
        // Each page loads its own URL, and pages are built only as the pager needs them.
        HorizontalPager(
            state = pagerState,
        ) { index ->
            CoralAsyncImage(
                url = images[index],
                modifier = Modifier.fillMaxSize(),
            )
        }

        // The indicator is skipped for zero or one image, where there is nothing to page through.
        if (images.size > 1) {
            CoralPagerIndicator(
                currentPage = pagerState.currentPage,
                pageCount = images.size,
                indicatorColor = CoralTheme.colors.contentForegroundColorNeutralInvertPrimary,
                backgroundColor = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = CoralTheme.dimens.m),
            )
        }

        // Drawn after the pager in a TopStart box, the badges sit over the image's top-left
        // corner.
        BadgesBlock(
            badges = badges,
        )
    }
}

/**
 * Lays badges out in a FlowRow, so badges that do not fit on one line wrap to the next with the
 * same spacing between them.
 */
@Composable
fun BadgesBlock(badges: List<BadgeViewObject>) {
    if (badges.isEmpty()) return
    FlowRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = CoralTheme.dimens.l,
                vertical = CoralTheme.dimens.m,
            ),
        horizontalArrangement = Arrangement.spacedBy(CoralTheme.dimens.s),
        verticalArrangement = Arrangement.spacedBy(CoralTheme.dimens.s),
    ) {
        badges.forEach { badge ->
            CoralProductBadge(badge = badge)
        }
    }
}

/**
 * Shows the product name, then the secondary text from additional, with spacers above, between and
 * below.
 */
@Composable
fun NameBlock(
    name: String,
    additional: UiText,
) {
    Column(
        modifier = Modifier.padding(horizontal = CoralTheme.dimens.l),
    ) {
        Spacer(Modifier.size(CoralTheme.dimens.l))
        Text(
            text = name,
            color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            style = CoralTheme.typography.headingXs,
        )
        Spacer(Modifier.size(CoralTheme.dimens.m))
        // additional is a UiText, so it is resolved to a String here.
        Text(
            text = additional.asString(),
            color = CoralTheme.colors.contentForegroundColorNeutralSecondary,
            style = CoralTheme.typography.bodySm,
        )
        Spacer(Modifier.size(CoralTheme.dimens.s))
    }
}

/**
 * Shows a release-form header with the current description, followed by one equal-width chip per
 * form. A tap passes that form's value string to onClick.
 */
@Composable
fun FormsBlock(
    description: String,
    forms: List<State.FormViewObject>,
    onClick: (String) -> Unit,
) {
    // FormChip is a RowScope extension so it can use weight. Each chip gets the same share of the
    // row's width: with three forms, each takes a third after the spacing.
    @Composable
    fun RowScope.FormChip(
        form: State.FormViewObject,
        onClick: (String) -> Unit,
    ) {
        // The active chip gets the positive text color, and the others use the neutral secondary
        // color.
        val textColor = when {
            form.isActive -> CoralTheme.colors.contentForegroundColorPositiveSecondary
            else -> CoralTheme.colors.contentForegroundColorNeutralSecondary
        }
        val borderColor = when {
            form.isActive -> CoralTheme.colors.contentBorderColorPositiveExplicit
            else -> CoralTheme.colors.contentBorderColorNeutralExplicit
        }
        // The active chip's border uses xxs, the others use the thinner line width, so the
        // selection shows in both color and thickness.
        val borderWith = when {
            form.isActive -> CoralTheme.dimens.xxs
            else -> CoralTheme.dimens.line
        }
        // Long values are cut to one line with an ellipsis, since the chip width is fixed by the
        // weight and not by the text.
        Text(
            text = form.value,
            modifier = Modifier
                .weight(1f)
                .border(borderWith, borderColor, CoralTheme.shapes.roundedXs)
                .rippleClickable(CoralTheme.shapes.roundedXs) { onClick(form.value) }
                .padding(horizontal = CoralTheme.dimens.l, vertical = CoralTheme.dimens.xs)
                .padding(vertical = CoralTheme.dimens.xxs),
            color = textColor,
            style = CoralTheme.typography.labelMd,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }

    // The header row is drawn even when there are no forms, because the early return below comes
    // after it.
    Row(
        modifier = Modifier.padding(horizontal = CoralTheme.dimens.l, vertical = CoralTheme.dimens.xxs),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        val textStyle = CoralTheme.typography.labelSm
        val color = CoralTheme.colors.contentForegroundColorNeutralPrimary
        Text(
            text = stringResource(R.string.product_details_release_form_title),
            color = color,
            style = textStyle,
        )
        Spacer(modifier = Modifier.size(CoralTheme.dimens.xs))
        Text(
            text = description,
            color = color,
            style = CoralTheme.typography.bodySm,
        )
    }
    // With no forms, only the header is shown and the chip row is skipped.
    if (forms.isEmpty()) {
        return
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = CoralTheme.dimens.l, vertical = CoralTheme.dimens.s),
        horizontalArrangement = Arrangement.spacedBy(CoralTheme.dimens.s),
        verticalAlignment = Alignment.Top,
    ) {
        // Walks the forms in list order and emits one chip each. The chips share the single
        // onClick passed in.
        var i = 0
        while (i < forms.size) {
            val form = forms[i]
            i++
            FormChip(
                form = form,
                onClick = onClick,
            )
        }
    }
}

// Shows a type label, a description and a horizontal row of option items;
// draws nothing when there are no options.
@Composable
fun OptionsBlock(
    type: String,
    description: String,
    options: List<State.OptionViewObject>,
    onClick: (Long) -> Unit
) {
    // An empty option list removes the whole block, including its type and description header.
    if (options.isEmpty()) return
    Column(modifier = Modifier
        .padding(vertical = CoralTheme.dimens.s)) {
        Row(modifier = Modifier
            .padding(
                horizontal = CoralTheme.dimens.l,
                vertical = CoralTheme.dimens.xxs
            )
        ) {
            Text(
                text = type,
                color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                style = CoralTheme.typography.labelSm
            )
            Spacer(modifier = Modifier.size(size = CoralTheme.dimens.xs))
            Text(
                text = description,
                color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                style = CoralTheme.typography.bodySm
            )
        }
        Spacer(modifier = Modifier.size(size = CoralTheme.dimens.xs))
        // Options are in a LazyRow, so a long list scrolls sideways, and contentPadding keeps the
        // first and last items aligned with the screen's side margin.
        LazyRow(
            modifier = Modifier
                .padding(vertical = CoralTheme.dimens.s)
                .fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = CoralTheme.dimens.l),
            horizontalArrangement = Arrangement.spacedBy(CoralTheme.dimens.s),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Items are keyed by productId. Compose requires lazy keys to be unique, so two
            // options with the same productId would fail at runtime.
            items(
                items = options,
                key = { it.productId }
            ) {
                // The click lambda sends the option's productId, not its position in the list.
                CoralProductOption(
                    it
                ) { onClick(it.productId) }
            }
        }
        Spacer(modifier = Modifier.size(size = CoralTheme.dimens.s))
    }
}

// Renders the product description as HTML-stripped text collapsed to four lines,
// with a toggle link shown only when the collapsed text overflows.
@Composable
fun DescriptionBlock(description: String) {
    // A blank description (empty or whitespace only) draws nothing, not even the spacers.
    if (description.isBlank()) return

    // Both flags are remembered locally, not stored in the screen State, so expansion is lost when
    // this block leaves composition.
    var isExpanded by remember { mutableStateOf(false) }
    var isTextOverflowing by remember { mutableStateOf(false) }

    Spacer(modifier = Modifier.height(CoralTheme.dimens.l))
    Column(
        modifier = Modifier.padding(horizontal = CoralTheme.dimens.l),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // HtmlCompat parses the trimmed HTML and toString keeps only the plain text, so tags and
        // styling are dropped before the text reaches the AnnotatedString.
        Text(
            text = AnnotatedString(
                HtmlCompat.fromHtml(
                    description.trim(),
                    HtmlCompat.FROM_HTML_MODE_COMPACT,
                ).toString()
            ),
            color = CoralTheme.colors.actionForegroundColorNeutralActive,
            maxLines = if (isExpanded) Int.MAX_VALUE else DESCRIPTION_LINES_COUNT,
            overflow = TextOverflow.Ellipsis,
            onTextLayout = { textLayoutResult ->
                // Only measure overflow while collapsed; expanded text never overflows.
                if (!isExpanded) {
                    // The flag is set only from collapsed layouts, so it stays true after
                    // expanding. For example, six lines of text overflow at four, the more link
                    // appears, and after a tap the less link stays visible even though the full
                    // text now fits.
                    isTextOverflowing = textLayoutResult.hasVisualOverflow
                }
            },
            style = CoralTheme.typography.bodyMd,
        )

        // The toggle is hidden when the text fits within four lines, since expanding would show
        // nothing new.
        if (isTextOverflowing) {
            Spacer(modifier = Modifier.height(CoralTheme.dimens.s))
            // Shows the less label while expanded and the more label while collapsed.
            Text(
                text = stringResource(
                    if (isExpanded) {
                        R.string.product_details_description_less
                    } else {
                        R.string.product_details_description_more
                    }
                ),
                modifier = Modifier.clickable(
                    interactionSource = null,
                    indication = null,
                ) {
                    // Flipping the flag changes maxLines on the text above, and that changes the
                    // layout.
                    isExpanded = !isExpanded
                },
                color = CoralTheme.colors.actionForegroundColorPositiveNormal,
                style = CoralTheme.typography.labelMd,
            )
        }

        Spacer(modifier = Modifier.height(CoralTheme.dimens.l))
    }
}

@Composable
fun PriceBlock(
    clubPrice: UiText,
    retailPrice: UiText,
    isClubPriceSelected: Boolean,
    onPriceClick: (isClubPrice: Boolean) -> Unit,
) {
    // With a retail price present, the user picks between club and retail, and the screen state
    // stores which one is selected.
    Box(
        modifier = Modifier.padding(CoralTheme.dimens.l),
        contentAlignment = Alignment.TopStart
    ) {
        // Without a retail price only the club price is shown, with no choice to make.
        if (retailPrice.isEmpty()) {
            Text(
                text = clubPrice.asString(),
                style = CoralTheme.typography.headingSm,
                color = CoralTheme.colors.contentForegroundColorNeutralPrimary
            )
        } else {
            // Both prices are stacked and their checks are inverses of each other, so only one
            // item shows as selected at any time.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The club item reports true and the retail item reports false. The view model
                // receives only that Boolean.
                PriceItem(
                    price = clubPrice,
                    isClub = true,
                    isChecked = isClubPriceSelected,
                    onClick = { onPriceClick.invoke(true) }
                )
                Spacer(Modifier.size(CoralTheme.dimens.s))
                PriceItem(
                    price = retailPrice,
                    isClub = false,
                    isChecked = !isClubPriceSelected,
                    onClick = { onPriceClick.invoke(false) }
                )
            }
        }
    }
}

// Price option used by the product details price block.
// It draws a bordered, clickable row with the price labels, the price and a radio icon.
@Composable
private fun PriceItem(
    price: UiText,
    isClub: Boolean,
    isChecked: Boolean,
    onClick: () -> Unit,
) {
    // Modifier order matters here: border and shadow go first, then the click area with its ripple
    // shape, then the background, and the padding last so it is inside all of them.
    Row(
        modifier = Modifier
            .then(
                if (isChecked) {
                    Modifier
                        .border(
                            CoralTheme.dimens.xxs,
                            CoralTheme.colors.contentBorderColorPositiveExplicit,
                            CoralTheme.shapes.roundedMd,
                        )
                        .dropShadow(
                            CoralTheme.shapes.roundedMd,
                            Shadow(
                                radius = CoralTheme.dimens.line,
                                color = CoralTheme.colors.actionBorderColorNeutralSubtleHover,
                                offset = DpOffset(0.dp, CoralTheme.dimens.line),
                            ),
                        )
                } else {
                    Modifier
                        .border(
                            CoralTheme.dimens.line,
                            CoralTheme.colors.contentBorderColorNeutralImplicit,
                            CoralTheme.shapes.roundedMd,
                        )
                },
            )
            .rippleClickable(
                shape = CoralTheme.shapes.roundedMd,
                onClick = onClick,
            )
            .background(
                CoralTheme.colors.contentBackgroundColorDefaultSolidNormal,
                CoralTheme.shapes.roundedMd,
            )
            .padding(horizontal = CoralTheme.dimens.l),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The label column takes the remaining width through weight, which pushes the price and
        // the radio icon to the end of the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(
                    if (isClub) R.string.product_details_club_price else R.string.product_details_regular_price
                ),
                color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                style = CoralTheme.typography.bodyMd,
            )
            // The savings line appears under the club label only.
            if (isClub) {
                Text(
                    text = stringResource(R.string.product_details_savings),
                    color = CoralTheme.colors.contentForegroundColorPositiveSecondary,
                    style = CoralTheme.typography.bodySm,
                )
            }
        }
        // The price text's vertical xxl padding sets the row's height, since the labels and the
        // icon are centered against it.
        Text(
            text = price.asString(),
            color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            style = CoralTheme.typography.bodyMd,
            modifier = Modifier.padding(
                horizontal = 0.dp,
                vertical = CoralTheme.dimens.xxl
            )
        )
        Spacer(modifier = Modifier.size(CoralTheme.dimens.xxl))
        // The radio is an image chosen by isChecked rather than a RadioButton. The whole row
        // handles the click, and the image has no content description.
        Image(
            painter = painterResource(
                id = if (isChecked) {
                    R.drawable.img_app_radio_checked_green
                } else {
                    R.drawable.img_app_radio_unchecked
                }
            ),
            contentDescription = null,
        )
    }
}

/**
 * A full-width row with a title on the left and an icon on the right, clickable anywhere,
 * including its padding.
 */
@Composable
fun ClickableSectionBlock(
    @StringRes title: Int,
    @DrawableRes icon: Int,
    onClick: () -> Unit,
) {
    // rippleClickable comes before padding, so the click and ripple area covers the padded space
    // as well as the content.
    Row(
        modifier = Modifier
            .rippleClickable(
                shape = CoralTheme.shapes.rectangle,
                onClick = onClick
            )
            .fillMaxWidth()
            .padding(CoralTheme.dimens.l),
        horizontalArrangement = Arrangement.Absolute.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(title),
            color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            style = CoralTheme.typography.bodyMd
        )
        Icon(
            modifier = Modifier.size(CoralTheme.dimens.common.iconSize),
            painter = painterResource(icon),
            tint = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            contentDescription = null,
        )
    }
}

// Bottom sheet with the detailed product information: composition, components, shelf life,
// storage method, contraindications and country of origin, each only when it is not empty.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DetailedInformation(state: State.DetailedInfoBottomSheetState, onDismiss: () -> Unit) {
    // When the sheet is not visible, nothing is composed, so closing it removes CoralBottomSheet
    // from the tree.
    if (!state.isVisible) return

    // Inside this local function, a plain InformationSection call would resolve to the local
    // function itself and recurse. The fully qualified name reaches the private top-level
    // composable instead.
    @Composable
    fun InformationSection(title: String, content: String) {
        ru.garrorel.cc3.presentation.catalog.product_details.InformationSection(title, content)
    }

    // The sheet's dismiss callback only reports the dismissal. The sheet goes away once the view
    // model sends back a state with isVisible false.
    CoralBottomSheet(
        onDismiss = onDismiss
    ) {
        Text(
            stringResource(R.string.product_details_detailed_information_title),
            modifier = Modifier
                .padding(horizontal = CoralTheme.dimens.l)
                .padding(
                    top = CoralTheme.dimens.s,
                    bottom = CoralTheme.dimens.m
                ),
            color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            style = CoralTheme.typography.labelLg
        )

        CoralHorizontalDivider()

        // The section list has its own vertical scroll, so long content scrolls inside the sheet
        // below the fixed title and divider.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = CoralTheme.dimens.l)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(Modifier.size(CoralTheme.dimens.m))

            // Each section, with the spacer after it, is drawn only when its string is non-empty,
            // so missing data leaves no empty heading.
            if (state.composition.isNotEmpty()) {
                InformationSection(
                    stringResource(R.string.product_details_composition_title),
                    state.composition
                )
                Spacer(Modifier.size(CoralTheme.dimens.xxl))
            }

            if (state.components.isNotEmpty()) {
                InformationSection(
                    stringResource(R.string.product_details_components_title),
                    state.components
                )
                Spacer(Modifier.size(CoralTheme.dimens.xxl))
            }

            if (state.shelfLife.isNotEmpty()) {
                InformationSection(
                    stringResource(R.string.product_details_shelf_life_title),
                    state.shelfLife
                )
                Spacer(Modifier.size(CoralTheme.dimens.xxl))
            }

            if (state.storageMethod.isNotEmpty()) {
                InformationSection(
                    stringResource(R.string.product_details_storage_method_title),
                    state.storageMethod
                )
                Spacer(Modifier.size(CoralTheme.dimens.xxl))
            }

            if (state.contraindications.isNotEmpty()) {
                InformationSection(
                    stringResource(R.string.product_details_contraindications_title),
                    state.contraindications
                )
                Spacer(Modifier.height(CoralTheme.dimens.xxl))
            }

            if (state.countryOfOrigin.isNotEmpty()) {
                InformationSection(
                    stringResource(R.string.product_details_country_of_origin_title),
                    state.countryOfOrigin
                )
                Spacer(Modifier.size(CoralTheme.dimens.xxl))
            }
        }
    }
}

/**
 * A title above plain-text content. The sheet's private local wrapper calls this by its full name.
 */
@Composable
private fun InformationSection(title: String, content: String) {
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
        modifier = Modifier,
    ) {
        Text(
            text = title,
            color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            style = CoralTheme.typography.labelMd,
        )
        Spacer(Modifier.height(CoralTheme.dimens.s))
        // The content arrives as HTML; only its plain text is shown
        Text(
            text = AnnotatedString(
                HtmlCompat.fromHtml(content.trim(), HtmlCompat.FROM_HTML_MODE_COMPACT).toString()
            ),
            color = CoralTheme.colors.contentForegroundColorNeutralSecondary,
            style = CoralTheme.typography.bodySm,
        )
    }
}

/**
 * Preview fed by BooleanProvider. A true value sets coverState to LoadingPlaceholders, and a false
 * value leaves it null.
 */
@Composable
private fun Preview(@PreviewParameter(BooleanProvider::class) isLoading: Boolean) = CoralTheme {
    val badges = listOf(
        BadgeViewObject("badge", Color(0xFF75828B), Color(0xFFFFFFFF)),
        BadgeViewObject("-20%", Color(0xFF75828B), Color(0xFFFFFFFF)),
    )
    // Builds 100 short products with ids 0 through 99 and titles from those ids, to fill the
    // similar products carousel.
    val products = (0L..99L).toList().map {
        ProductShortViewObject(
            it,
            "",
            UiText(it.toString()),
            UiText("Imunne"),
            UiText("20 RUB"),
            true,
            listOf(
                BadgeViewObject("-20%", Color(0xFF75828B), Color(0xFFFFFFFF))
            ),
        )
    }

    // The three options cover available and active, available and inactive, and unavailable but
    // active. Their distinct productIds keep the LazyRow keys unique.
    val options = listOf(
        State.OptionViewObject(
            value = "",
            isAvailable = true,
            isActive = true,
            productId = 234L,
        ),
        State.OptionViewObject(
            value = "",
            isAvailable = true,
            isActive = false,
            productId = 2344L,
        ),
        State.OptionViewObject(
            value = "",
            isAvailable = false,
            isActive = true,
            productId = 3333L,
        ),
    )
    // Three forms, one active, to show the equal-width chip row with a single selected chip.
    val forms = listOf(
        State.FormViewObject(
            value = "4 грамма",
            isActive = true,
        ),
        State.FormViewObject(
            value = "8 грамм",
            isActive = false,
        ),
        State.FormViewObject(
            value = "12 грамм",
            isActive = false,
        ),
    )

    // The preview goes through Root with a no-op emitter, so taps do nothing here.
    Root(
        state = State(
            product = State.ProductViewObject(
                name = "Название",
                additional = UiText("#23333, Dietary supplement"),
                badges = badges,
                bonuses = UiText("Начислим 130"),
                clubPrice = UiText("24 €"),
                retailPrice = UiText("24 €"),
            ),
            forms = forms,
            optionType = UiText("Available in:"),
            optionDescription = "Blue",
            options = options,
            detailedInfoState = State.DetailedInfoBottomSheetState(),
            similarProducts = products,
            groupReceiver = GroupReceiverViewObject(
                id = "123123123",
                avatar = "",
                name = "Олег",
                surname = "Смирнов",
            ),
            coverState = if (isLoading) State.CoverState.LoadingPlaceholders else null,
        ),
        emitter = remember { { _: Intent -> } }
    )
}

/**
 * Renders only the detailed information sheet, using a default DetailedInfoBottomSheetState.
 */
@Composable
private fun InfoPreview() = CoralTheme {
    DetailedInformation(
        state = State.DetailedInfoBottomSheetState(),
        onDismiss = {},
    )
}
