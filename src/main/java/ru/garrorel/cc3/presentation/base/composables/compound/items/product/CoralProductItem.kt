/*
 * Renders one product card for lists as a clickable column: an image block with badges, an
 * optional favourite toggle and a cart control stacked over the photo, then a text block with
 * name, description and prices. CoralProductItem binds every callback to product.id, so the inner
 * composables only receive plain lambdas. Availability decides two things: when false, a
 * translucent veil covers both the photo and the text, and the cart control is not composed at
 * all. The cart control switches between an add button and a quantity counter by CartButtonState
 * and ignores taps while isLoading is true. handleIncrease and handleDecrease drive the preview by
 * writing a loading state, waiting, then writing the next state.
 */
package ru.garrorel.cc3.presentation.base.composables.compound.items.product

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.garrorel.cc3.domain.base.entities.catalog.CartButtonState
import ru.garrorel.cc3.presentation.base.composables.compound.BadgeViewObject
import ru.garrorel.cc3.presentation.base.composables.compound.CoralAsyncImage
import ru.garrorel.cc3.presentation.base.composables.compound.CoralProductBadge
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.ButtonAppearance
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.ButtonSize
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralButton
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralFavoriteButton
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.FavoriteState
import ru.garrorel.cc3.presentation.base.extensions.rippleClickable
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.base.utils.textUiText
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

/**
 * Универсальный компонент товара для списков
 *
 * Адаптивно отображает основное фото, бейдж, цены, кнопку добавления в корзину,
 * отсутствие остатка
 *
 */

private const val IMAGE_RATIO: Float = 0.74f
/**
 * The name is cut off after three lines; no overflow is set, so Text uses its default clipping
 * rather than an ellipsis.
 */
private const val NAME_MAX_LINES: Int = 3
/**
 * Milliseconds passed to tween for both crossfades, between the spinner and either the count or
 * the cart icon.
 */
private const val CART_BUTTON_FADE_DURATION = 100
/**
 * Fixed width of the counter's middle slot, so the pill does not change width when the spinner
 * replaces the number or the count grows from 9 to 10.
 */
private val CART_BUTTON_COUNTER_TEXT_WIDTH = 32.dp

/**
 * Entry point for a product card. Each callback receives product.id, not the whole product.
 * Passing null for onClickFavorite hides the favourite button, because favoriteState is then
 * forwarded as null; the lambda built from it below is still passed but never shown.
 */
@Composable
public fun CoralProductItem(
    modifier: Modifier = Modifier,
    product: ProductViewObject,
    onClickItem: (Long) -> Unit,
    onClickFavorite: ((Long) -> Unit)?,
    onClickDecrease: (Long) -> Unit,
    onClickIncrease: (Long) -> Unit,
) {

    // A tap anywhere on the card, in the rounded2Xs ripple shape, reports product.id through
    // onClickItem.
    Column(
        modifier = modifier.rippleClickable(shape = CoralTheme.shapes.rounded2Xs) {
            onClickItem(product.id)
        },
    ) {
        // Фото с overlay и бейджем
        ImageBlock(
            image = product.image,
            isAvailable = product.isAvailable,
            badges = product.badges,
            favoriteState = if (onClickFavorite != null) product.favoriteState else null,
            cartButtonState = product.cartButtonState,
            onClickFavorite = { onClickFavorite?.invoke(product.id) },
            onClickDecrease = { onClickDecrease(product.id) },
            onClickIncrease = { onClickIncrease(product.id) },
        )
        // Theme gap of size m between the photo and the text.
        Spacer(Modifier.height(CoralTheme.dimens.m))
        // Текстовая информация
        TextBlock(
            name = product.name,
            previewText = product.previewText,
            clubPrice = product.clubPrice,
            originalPrice = product.originalPrice,
            retailPrice = product.retailPrice,
            bonusPoints = product.bonusPoints,
            isAvailable = product.isAvailable,
        )
    }
}

/**
 * Stacks the photo and its overlays in a Box whose width-to-height ratio is IMAGE_RATIO, so a card
 * 148 dp wide gets a photo 148 / 0.74 = 200 dp tall. Children are drawn in order, so later ones
 * lie on top: photo, unavailable veil, badges and favourite, then the cart control.
 */
@Composable
private fun ImageBlock(
    image: String,
    isAvailable: Boolean,
    badges: List<BadgeViewObject>,
    favoriteState: FavoriteState?,
    cartButtonState: CartButtonState,
    onClickFavorite: () -> Unit,
    onClickDecrease: () -> Unit,
    onClickIncrease: () -> Unit,
) {
    Box(
        modifier = Modifier.aspectRatio(IMAGE_RATIO),
    ) {
        // Основное фото
        CoralAsyncImage(
            modifier = Modifier
                .clip(CoralTheme.shapes.rounded2Xs)
                .fillMaxSize(),
            url = image,
        )
        // Недоступность
        if (!isAvailable)
            // The veil is drawn before the badges, so badges and the favourite button stay at full
            // opacity over a dimmed photo.
            UnavailableBlock()
        // Бейджи
        BadgesBlock(
            badges = badges,
            favoriteState = favoriteState,
            onClickFavorite = onClickFavorite,
        )
        // The cart control exists only for available products; an unavailable product shows no add
        // button or counter at all.
        if (isAvailable)
            // Кнопка добавления в корзину или счетчик
            ButtonBlock(
                modifier = Modifier
                    .padding(CoralTheme.dimens.m)
                    .align(Alignment.BottomEnd),
                state = cartButtonState,
                onClickDecrease = onClickDecrease,
                onClickIncrease = onClickIncrease,
            )
    }
}

/**
 * Lays badges out in a column that takes all width left after the favourite button, thanks to
 * weight(1f), so the heart stays pinned at the top right. An empty badge list leaves the column
 * empty but still weighted, so the heart keeps its place.
 */
@Composable
private fun BadgesBlock(
    badges: List<BadgeViewObject>,
    favoriteState: FavoriteState?,
    onClickFavorite: () -> Unit,
) {
    Row(
        modifier = Modifier.padding(CoralTheme.dimens.m),
    ) {
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(CoralTheme.dimens.xs),
        ) {
            badges.forEach { badge ->
                CoralProductBadge(badge = badge)
            }
        }
        // A null state means the caller passed no favourite callback, and the button is then left
        // out entirely.
        favoriteState?.let { state ->
            CoralFavoriteButton(
                modifier = Modifier.size(CoralTheme.dimens.xl),
                state = favoriteState,
                onClick = onClickFavorite,
            )
        }
    }
}

/**
 * Chooses the cart control by state: a Counter becomes a pill with minus, count and plus; every
 * other state becomes a single add-to-cart button. Both branches check isLoading before calling
 * back, so taps made while a change is pending are dropped instead of starting a second one.
 */
@Composable
private fun ButtonBlock(
    modifier: Modifier,
    state: CartButtonState,
    onClickDecrease: () -> Unit,
    onClickIncrease: () -> Unit,
) {
    Box(modifier = modifier) {
        when (state) {
            is CartButtonState.Counter -> {
                Row(
                    modifier = Modifier
                        .dropShadow(
                            shape = CoralTheme.shapes.roundedSm,
                            shadow = Shadow(
                                radius = CoralTheme.dimens.xxs,
                                color = CoralTheme.colors.contentBackgroundColorNeutralDisable,
                            ),
                        )
                        .background(
                            color = CoralTheme.colors.actionBackgroundColorNeutralInvertNormal,
                            shape = CoralTheme.shapes.roundedSm,
                        ),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // At quantity 1 the minus shows a delete icon, because decreasing from 1
                    // leaves the counter; in handleDecrease, for example, Counter(1) turns back
                    // into the add button.
                    val minusIcon = if (state.quantity == 1)
                        R.drawable.ic_app_delete
                    else
                        R.drawable.ic_app_minus
                    Box(
                        modifier = Modifier
                            .rippleClickable(shape = CoralTheme.shapes.roundedSm) {
                                // Tapping while a change is pending does nothing; the ripple still
                                // plays, but no callback fires.
                                if(!state.isLoading)
                                    onClickDecrease()
                            }
                            .padding(CoralTheme.dimens.s),
                    ) {
                        Icon(
                            painter = painterResource(minusIcon),
                            contentDescription = null,
                            modifier = Modifier.size(CoralTheme.dimens.xl),
                            tint = CoralTheme.colors.actionForegroundColorNeutralNormal,
                        )
                    }
                    // Swaps the quantity and a spinner when isLoading changes, inside the
                    // fixed-width slot, so the pill keeps its size during the fade.
                    Crossfade(
                        targetState = state.isLoading,
                        modifier = Modifier.width(CART_BUTTON_COUNTER_TEXT_WIDTH),
                        animationSpec = tween(CART_BUTTON_FADE_DURATION),
                        label = "",
                    ) { isLoading ->
                        if (isLoading) {
                            // The spinner box has the same xl height as the text box below it, so
                            // the row height stays the same in both crossfade states.
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(CoralTheme.dimens.xl),
                                contentAlignment = Alignment.Center,
                            ) {
                                CircularProgressIndicator(
                                    modifier = Modifier
                                        .size(CoralTheme.dimens.xl)
                                        .fillMaxWidth(),
                                    color = CoralTheme.colors.actionForegroundColorNeutralNormal,
                                    strokeWidth = CoralTheme.dimens.xxs,
                                    strokeCap = StrokeCap.Butt,
                                )
                            }
                        } else {
                            // The count is centred in the slot, so one-digit and two-digit numbers
                            // sit at the same spot.
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(CoralTheme.dimens.xl),
                                contentAlignment = Alignment.Center,
                            ) {
                                Text(
                                    text = state.quantity.toString(),
                                    color = CoralTheme.colors.actionForegroundColorNeutralNormal,
                                    style = CoralTheme.typography.labelSm,
                                )
                            }
                        }
                    }
                    // Same loading guard as the minus button, so neither side can fire while a
                    // change is pending.
                    Box(
                        modifier = Modifier
                            .rippleClickable(shape = CoralTheme.shapes.roundedSm) {
                                if(!state.isLoading)
                                    onClickIncrease()
                            }
                            .padding(CoralTheme.dimens.s),
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.ic_app_plus),
                            contentDescription = null,
                            modifier = Modifier.size(CoralTheme.dimens.xl),
                            tint = CoralTheme.colors.actionForegroundColorNeutralNormal,
                        )
                    }
                }
            }

            else -> {
                // Any non-Counter state shows a small positive button whose leading icon
                // crossfades between the cart icon and a spinner. A tap goes to onClickIncrease,
                // the same as plus: in handleIncrease, AddButton becomes Counter with quantity 1.
                CoralButton(
                    modifier = Modifier.align(Alignment.BottomEnd),
                    size = ButtonSize.Xs,
                    appearance = ButtonAppearance.PrimaryPositive,
                    leadingIcon = {
                        Crossfade(
                            targetState = state.isLoading,
                            modifier = Modifier.fillMaxSize(),
                            animationSpec = tween(CART_BUTTON_FADE_DURATION),
                            label = "",
                        ) { isLoading ->
                            if (isLoading)  {
                                CircularProgressIndicator(
                                    modifier = Modifier
                                        .size(CoralTheme.dimens.m)
                                        .fillMaxSize(),
                                    color = CoralTheme.colors.actionForegroundColorPositiveNormal,
                                    strokeWidth = CoralTheme.dimens.xxs,
                                    strokeCap = StrokeCap.Butt,
                                )
                            } else {
                                Icon(
                                    painter = painterResource(R.drawable.ic_app_cart),
                                    contentDescription = null,
                                    modifier = Modifier.size(CoralTheme.dimens.m),
                                )
                            }
                        }
                    },
                    onClick = {
                        if(!state.isLoading)
                            onClickIncrease()
                    },
                )
            }
        }
    }
}

/**
 * Builds the text column: name, one-line preview, club price, then an optional row holding the
 * struck original price and bonus points, then an optional retail price. Each optional part brings
 * its own spacer, so an empty value leaves no gap. When the product is unavailable, the same veil
 * as on the photo is laid over the whole column.
 */
@Composable
private fun TextBlock(
    name: UiText,
    previewText: UiText,
    clubPrice: UiText,
    originalPrice: UiText,
    retailPrice: UiText,
    bonusPoints: UiText,
    isAvailable: Boolean,
) {
    Box(
        modifier = Modifier.wrapContentSize(),
    ) {
        Column {
            // Name uses the primary colour and labelMd style and is limited to NAME_MAX_LINES
            // lines.
            Text(
                text = name.asString(),
                color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                style = CoralTheme.typography.labelMd,
                maxLines = NAME_MAX_LINES,
            )
            Spacer(Modifier.padding(top = CoralTheme.dimens.xs))
            // The preview is cut to a single line ending in an ellipsis, however long the source
            // text is.
            Text(
                text = previewText.asString(),
                color = CoralTheme.colors.contentForegroundColorNeutralSecondary,
                style = CoralTheme.typography.bodySm,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            Spacer(Modifier.padding(top = CoralTheme.dimens.s))
            Text(
                text = clubPrice.asString(),
                color = CoralTheme.colors.contentForegroundColorPositivePrimary,
                style = CoralTheme.typography.labelLg,
                maxLines = 1,
            )
            // The row appears when either value is present; with an original price of "77 990 ₽"
            // and empty bonus points, only the struck price is shown, without the icon or its
            // spacer.
            if (originalPrice.isNotEmpty() || bonusPoints.isNotEmpty()) {
                Spacer(Modifier.padding(top = CoralTheme.dimens.xxs))
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    if (originalPrice.isNotEmpty()) {
                        Text(
                            text = originalPrice.asString(),
                            color = CoralTheme.colors.contentForegroundColorNeutralTetriary,
                            style = CoralTheme.typography.strikethroughSm,
                            maxLines = 1,
                        )
                        // This spacer sits after the original price, so it only separates that
                        // price from the bonus part and is absent when there is no original price.
                        Spacer(modifier = Modifier.size(CoralTheme.dimens.s))
                    }
                    if (bonusPoints.isNotEmpty()) {
                        Icon(
                            painter = painterResource(R.drawable.ic_app_transfer_bonus),
                            contentDescription = null,
                            modifier = Modifier.size(CoralTheme.dimens.m),
                            tint = CoralTheme.colors.actionForegroundColorPositiveNormal,
                        )
                        Spacer(modifier = Modifier.size(CoralTheme.dimens.xs))
                        Text(
                            text = bonusPoints.asString(),
                            color = CoralTheme.colors.contentForegroundColorPositivePrimary,
                            style = CoralTheme.typography.labelXxs,
                        )
                    }
                }
            }
            // Retail price and its spacer appear only when the resolved string is non-empty.
            if (retailPrice.asString().isNotEmpty()) {
                Spacer(Modifier.padding(top = CoralTheme.dimens.s))
                Text(
                    text = retailPrice.asString(),
                    color = CoralTheme.colors.contentForegroundColorNeutralTetriary,
                    style = CoralTheme.typography.labelXs,
                    maxLines = 1,
                )
            }
            Spacer(Modifier.weight(1f))
        }
        // The veil uses matchParentSize, so it takes the size of the text column without changing
        // it, and dims the text the same way as the photo.
        if (!isAvailable)
            Box(modifier = Modifier.matchParentSize()) {
                UnavailableBlock()
            }
    }
}

/**
 * Fills whatever bounds its parent gives it with the default solid background at the theme's
 * unavailableAlpha, so content beneath shows through dimmed. It relies on the parent to bound its
 * size: the photo box here, or the matchParentSize box over the text.
 */
@Composable
private fun UnavailableBlock() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .alpha(CoralTheme.dimens.productList.unavailableAlpha)
            .background(CoralTheme.colors.contentBackgroundColorDefaultSolidNormal)
    )
}

/**
 * Shows an unavailable product with a badge, a favourite and every price filled in, so the veil,
 * the badge, the struck price, the bonus row and the retail line all appear, and the cart control
 * is hidden.
 */
@Preview
@Composable
private fun Preview() {
    CoralTheme {
        Column(
            modifier = Modifier.padding(CoralTheme.dimens.xl),
            verticalArrangement = Arrangement.spacedBy(CoralTheme.dimens.xl),
        ) {
            CoralProductItem(
                product = ProductViewObject(
                    id = 1L,
                    image = "image",
                    name = "Полотенце ежедневное Bonne Maison 30×70 см с вышивкой медуза".textUiText(),
                    previewText = "Любимое словосочетание покупателей. Кожный крем, по формату Эконом, в смысле недорогой, а уж про состав окончательно впали в транс.".textUiText(),
                    clubPrice = "44 990 ₽".textUiText(),
                    originalPrice = "77 990 ₽".textUiText(),
                    retailPrice = "66 990 ₽".textUiText(),
                    bonusPoints = "895".textUiText(),
                    isAvailable = false,
                    badges = listOf(
                        BadgeViewObject(
                            text = "Новинка",
                            textColor = CoralTheme.colors.contentForegroundColorNegativePrimary,
                            backgroundColor = CoralTheme.colors.contentBackgroundColorNegativeOnsubtle,
                        )
                    ),
                    favoriteState = FavoriteState(false),
                    cartButtonState = CartButtonState.AddButton(false),
                ),
                onClickItem = {},
                onClickFavorite = {},
                onClickIncrease = {},
                onClickDecrease = {},
            )
        }
    }
}

/**
 * Interactive preview of the cart control alone. The state lives in a remembered MutableState, and
 * the scope comes from rememberCoroutineScope, so coroutines started by the handlers end when the
 * preview leaves composition.
 */
@Preview
@Composable
private fun ButtonBlockPreview() {
    val state = remember { mutableStateOf<CartButtonState>(CartButtonState.AddButton(false)) }
    val scope = rememberCoroutineScope()

    CoralTheme {
        Box(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            ButtonBlock(
                modifier = Modifier.align(Alignment.BottomEnd),
                state = state.value,
                onClickDecrease = { handleDecrease(scope, state) },
                onClickIncrease = { handleIncrease(scope, state) }
            )
        }
    }
}

/**
 * Simulates adding one unit. The state is read once, a loading copy is written, then after a
 * random pause the next state is worked out from that first reading. For example, Counter(2,
 * false) becomes Counter(2, true), then Counter(3, false); AddButton becomes AddButton(true), then
 * Counter(1, false). Any other subtype is left as it is. Because the result comes from the state
 * read before the pause, this relies on ButtonBlock ignoring taps while isLoading is true.
 */
internal fun handleIncrease(
    scope: CoroutineScope,
    state: MutableState<CartButtonState>
) {
    scope.launch {
        val currentState = state.value

        state.value = when (currentState) {
            is CartButtonState.AddButton -> CartButtonState.AddButton(isLoading = true)
            is CartButtonState.Counter -> currentState.copy(isLoading = true)
            else -> currentState
        }

        // Pause of 600 to 1200 ms, both ends included, chosen anew for each call, so the spinner
        // shows for a varying time.
        delay((600L..1200L).random())

        state.value = when (currentState) {
            is CartButtonState.AddButton -> CartButtonState.Counter(quantity = 1, isLoading = false)
            is CartButtonState.Counter -> currentState.copy(
                quantity = currentState.quantity + 1,
                isLoading = false
            )
            else -> currentState
        }
    }
}

/**
 * Simulates removing one unit. It acts only on a Counter: Counter(3, false) shows loading, then
 * becomes Counter(2, false), while Counter(1, false) goes back to AddButton(false).
 */
internal fun handleDecrease(
    scope: CoroutineScope,
    state: MutableState<CartButtonState>
) {
    scope.launch {
        val currentState = state.value

        // From the add button, or any state other than Counter, there is nothing to decrease, so
        // no loading state is shown.
        if (currentState !is CartButtonState.Counter) return@launch

        state.value = currentState.copy(isLoading = true)

        delay((600L..1200L).random())

        // Above 1 the count drops by one; at 1 the counter is replaced by the add button, which is
        // why the minus shows a delete icon at that count.
        state.value = if (currentState.quantity > 1) {
            currentState.copy(
                quantity = currentState.quantity - 1,
                isLoading = false
            )
        } else {
            CartButtonState.AddButton(isLoading = false)
        }
    }
}
