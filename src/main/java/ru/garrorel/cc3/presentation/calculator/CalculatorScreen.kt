/*
 * Renders the delivery calculator screen and connects it to CalculatorViewModel through
 * ViewModelScreen. An incoming result is forwarded to the view model as an intent, view-model
 * effects are turned into navigation callbacks, and the current state is drawn through Root. Root
 * places an app bar above a cross-fade between the content and a loading or error cover. Content
 * lays out an info banner, the country and city fields, and either the delivery options or an
 * empty placeholder. Every user action goes back as an Intent through the single emitter, so apart
 * from scroll position the composables hold no state of their own.
 */
package ru.garrorel.cc3.presentation.calculator

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.garrorel.cc3.presentation.base.arch.ViewModelScreen
import ru.garrorel.cc3.presentation.base.composables.compound.CoralSelectionTitledBlock
import ru.garrorel.cc3.presentation.base.composables.compound.TextErrorState
import ru.garrorel.cc3.presentation.base.composables.compound.appbars.CoralRegularAppBar
import ru.garrorel.cc3.presentation.base.composables.compound.items.CoralTitledText
import ru.garrorel.cc3.presentation.base.composables.screens.CoralCoverCrossfade
import ru.garrorel.cc3.presentation.base.composables.screens.CoralError
import ru.garrorel.cc3.presentation.base.composables.screens.CoralProgress
import ru.garrorel.cc3.presentation.base.extensions.primaryBorder
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

/**
 * Fixed height of the empty-state illustration, so it keeps the same size while its width fills
 * the screen.
 */
private val IMAGE_HEIGHT = 180.dp

/**
 * The entry point called by navigation; result is nullable and is passed on unchanged, so the view
 * model decides what a missing result means.
 */
@Composable
fun DeliveryCalculatorScreen(
    result: CalculatorViewModel.InputResult?,
    navigateBack: () -> Unit,
    navigateToCountries: () -> Unit,
    navigateToCities: (countryId: String) -> Unit,
    restartApp: () -> Unit,
) {
    // The block reads state, emitter and handleEffects from the scope that ViewModelScreen
    // supplies for CalculatorViewModel.
    ViewModelScreen(CalculatorViewModel::class) {
        // Keyed on result, so the intent is emitted on first composition, including a null result,
        // and again only when a different result arrives, not on every recomposition.
        LaunchedEffect(result) {
            emitter(Intent.ReceiveResultIntent(result))
        }

        // Each effect maps one-to-one onto a callback; only the cities effect carries data, the
        // countryId taken from the effect itself.
        handleEffects {
            when (it) {
                is Effect.NavigateBackEffect -> navigateBack()
                is Effect.NavigateToCountriesEffect -> navigateToCountries()
                is Effect.NavigateToCitiesEffect -> navigateToCities(it.countryId)
                is Effect.RestartAppEffect -> restartApp()
            }
        }

        // Recomposes whenever the state changes; the effect handling above is already set up
        // before the UI is drawn.
        Root(state, emitter)
    }
}

/**
 * Only the top status-bar inset is applied here; the bottom navigation-bar inset is handled inside
 * Content so that it scrolls with the list.
 */
@Composable
fun Root(
    state: State,
    emitter: (Intent) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding(),
    ) {
        // The back click does not call navigateBack directly; it emits an intent, and the
        // navigation comes back through NavigateBackEffect, so the view model can intercept it.
        CoralRegularAppBar(
            title = stringResource(R.string.delivery_calculator_title),
            onBackClick = { emitter(Intent.ClickBackAppBarIntent) },
        )

        // Loading shows a progress indicator; Error shows the error data, and its retry re-emits
        // the intent stored in that cover state, so retry repeats whichever request produced the
        // error.
        @Suppress("detekt.LocalVariableNaming")
        CoralCoverCrossfade(
            coverState = state.coverState,
            content = { Content(state, emitter) },
            cover = { cover ->
                when (cover) {
                    is State.CoverState.Loading -> CoralProgress()
                    is State.CoverState.Error -> CoralError(cover.errorData) { emitter(cover.retryIntent) }
                }
            },
        )
    }
}

/**
 * Scrollable body. The padding is applied after verticalScroll, so it pads the scrolled content
 * and the last card can be scrolled clear of the navigation bar.
 */
@Composable
fun Content(
    state: State,
    emitter: (Intent) -> Unit,
) {
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(bottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()),
    ) {

        // Padding comes before background and primaryBorder, so the banner's fill and border are
        // inset from the screen edges rather than drawn under the padding.
        Row(
            modifier = Modifier
                .padding(horizontal = CoralTheme.dimens.l)
                .padding(top = CoralTheme.dimens.l)
                .fillMaxWidth()
                .background(
                    color = CoralTheme.colors.contentBackgroundColorInfoSubtle,
                    shape = CoralTheme.shapes.roundedLg,
                )
                .primaryBorder(
                    shape = CoralTheme.shapes.roundedLg,
                    color = CoralTheme.colors.contentBorderColorInfoImplicit,
                ),
        ) {
            // The icon is decorative (null contentDescription); the message text next to it
            // carries the meaning for accessibility services.
            Icon(
                painter = painterResource(R.drawable.ic_app_info),
                contentDescription = null,
                modifier = Modifier.padding(start = CoralTheme.dimens.xl)
                    .align(alignment = Alignment.CenterVertically),
                tint = CoralTheme.colors.contentBackgroundColorInfoExplicit,
            )
            Text(
                modifier = Modifier.padding(horizontal = CoralTheme.dimens.l, vertical = CoralTheme.dimens.m),
                color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                style = CoralTheme.typography.bodySm,
                text = stringResource(R.string.delivery_calculator_message),
            )
        }

        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(all = CoralTheme.dimens.l),
            color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            style = CoralTheme.typography.headingXxs,
            text = stringResource(id = R.string.delivery_calculator_address_title),
        )

        // The country row shows state.country as its subtitle and only emits ClickCountriesIntent;
        // the actual selection comes back later through the result parameter.
        CoralTitledText(
            title = stringResource(id = R.string.delivery_calculator_country_title),
            trailingIcon = {},
            subtitle = {
                Text(
                    color = CoralTheme.colors.contentForegroundColorNeutralSecondary,
                    style = CoralTheme.typography.bodySm,
                    text = state.country.asString(),
                )
            },
            dividerAlignment = Alignment.BottomCenter,
            contentPadding = PaddingValues(horizontal = CoralTheme.dimens.l),
            onClick = { emitter(Intent.ClickCountriesIntent) },
        )

        // Unlike the country row, the city block receives the whole cityState object instead of
        // plain text.
        CoralSelectionTitledBlock(
            title = UiText(R.string.delivery_calculator_city_title),
            state = state.cityState,
            onClick = { emitter(Intent.ClickCitiesIntent) },
        )

        Spacer(modifier = Modifier.padding(all = CoralTheme.dimens.s))

        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(all = CoralTheme.dimens.l),
            color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            style = CoralTheme.typography.headingXxs,
            text = stringResource(id = R.string.delivery_calculator_options_title),
        )

        // Chooses the list when there is at least one option, and the illustrated placeholder when
        // the list is empty.
        if (state.deliveryOptions.isNotEmpty()) DeliveryListFull(state.deliveryOptions) else DeliveryListEmpty()
    }
}

/**
 * A spacer follows every card, including the last, so there is also a gap below the final option.
 */
@Composable
fun DeliveryListFull(deliveryOptions: List<State.DeliveryOptionViewObject>) {
    // Cards are emitted in list order; nothing here sorts or filters, so the view model controls
    // the order.
    deliveryOptions.forEach { option ->
        DeliveryOption(option)
        Spacer(modifier = Modifier.padding(bottom = CoralTheme.dimens.m))
    }
}

/**
 * Draws one option card. Both colours depend only on whether the status is PICKUP_ONLY;
 * THRESHOLD_SET and THRESHOLD_NOT_SET share the default background and border.
 */
@Composable
fun DeliveryOption(item: State.DeliveryOptionViewObject) {
    val backGroundColor =
        if (item.deliveryPricingStatus == State.DeliveryOptionViewObject.DeliveryPricingStatus.PICKUP_ONLY)
            CoralTheme.colors.contentBackgroundColorInfoOnsubtle
        else CoralTheme.colors.contentBackgroundColorDefaultSolidNormal
    val borderColor =
        if (item.deliveryPricingStatus == State.DeliveryOptionViewObject.DeliveryPricingStatus.PICKUP_ONLY)
            CoralTheme.colors.contentBorderColorInfoImplicit
        else CoralTheme.colors.interactionBorderColorNeutralNormal
    Column(
        modifier = Modifier
            .padding(horizontal = CoralTheme.dimens.l)
            .fillMaxWidth()
            .background(
                color = backGroundColor,
                shape = CoralTheme.shapes.roundedLg,
            )
            .primaryBorder(
                shape = CoralTheme.shapes.roundedLg,
                color = borderColor,
            ),
    ) {
        Text(
            modifier = Modifier.padding(horizontal = CoralTheme.dimens.l, vertical = CoralTheme.dimens.m),
            color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            style = CoralTheme.typography.labelLg,
            text = item.deliveryType.asString(),
        )

        // The time row shows a fixed day-by-day string when isDayByDay is set; otherwise it joins
        // deliveryTime with a plural of days. In the first preview option, "2-5" is joined with
        // the plural form selected for count 5, and 5 is also the format argument.
        DeliveryRow(
            label = item.providerName,
            value = if (item.isDayByDay) stringResource(
                id = R.string.delivery_calculator_day_by_day,
            ) else stringResource(
                id = R.string.app_format_join_words,
                item.deliveryTime.asString(),
                pluralStringResource(
                    R.plurals.delivery_calculator_days,
                    item.maxDeliveryDays,
                    item.maxDeliveryDays,
                ),
            ),
        )

        // The pricing rows follow the status: THRESHOLD_NOT_SET gives one row with price and
        // currency; THRESHOLD_SET gives two rows; PICKUP_ONLY gives none. Price and threshold are
        // already strings, so no arithmetic happens here.
        when (item.deliveryPricingStatus) {
            State.DeliveryOptionViewObject.DeliveryPricingStatus.THRESHOLD_NOT_SET ->
                DeliveryRow(
                    label = stringResource(id = R.string.delivery_calculator_label_threshold_is_empty),
                    value = stringResource(
                        id = R.string.app_format_join_words,
                        item.price,
                        item.currency,
                    ),
                )

            // With threshold "6000", price "149" and currency "RUB", the first row's label is
            // formatted with 6000 and RUB and its value shows 149 RUB; the second row has the same
            // kind of label and shows the free-delivery string.
            State.DeliveryOptionViewObject.DeliveryPricingStatus.THRESHOLD_SET ->
                with(item) {
                    DeliveryRow(
                        label = stringResource(
                            id = R.string.delivery_calculator_label_below_threshold,
                            freeDeliveryThreshold,
                            currency,
                        ),
                        value = stringResource(id = R.string.app_format_join_words, price, currency),
                    )
                    DeliveryRow(
                        label = stringResource(
                            id = R.string.delivery_calculator_label_above_threshold,
                            freeDeliveryThreshold,
                            currency,
                        ),
                        value = stringResource(id = R.string.delivery_calculator_value_free),
                    )
                }

            State.DeliveryOptionViewObject.DeliveryPricingStatus.PICKUP_ONLY -> {
                // no pricing rows for pickup only
            }
        }

        // Bottom spacing inside the card, so the last row does not touch the border.
        Spacer(modifier = Modifier.padding(all = CoralTheme.dimens.s))
    }
}

/**
 * The label takes all remaining width through weight(1f) and the value is sized to its content at
 * the end, so a long label wraps instead of pushing the value off the row.
 */
@Composable
private fun DeliveryRow(
    label: String,
    value: String,
) {
    Row(
        modifier = Modifier.padding(horizontal = CoralTheme.dimens.l, vertical = CoralTheme.dimens.xxs),
    ) {
        Text(
            modifier = Modifier.weight(1f),
            color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            style = CoralTheme.typography.bodyLg,
            text = label,
        )
        Text(
            modifier = Modifier.wrapContentWidth(),
            color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            style = CoralTheme.typography.bodyLg,
            text = value,
        )
    }
}

/**
 * Placeholder shown when there are no options: a spacer, a full-width illustration at
 * IMAGE_HEIGHT, and a centred title below it.
 */
@Composable
fun DeliveryListEmpty() {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.padding(all = CoralTheme.dimens.s))
        Image(
            painter = painterResource(R.drawable.img_delivery_calculator),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .height(IMAGE_HEIGHT),
        )
        Text(
            modifier = Modifier.padding(
                horizontal = CoralTheme.dimens.xxl,
                vertical = CoralTheme.dimens.xxl,
            ),
            color = CoralTheme.colors.interactionBorderColorNeutralSelect,
            textAlign = TextAlign.Center,
            style = CoralTheme.typography.labelLg,
            text = stringResource(R.string.delivery_calculator_empty_list_title),
        )
    }
}

/**
 * A reusable version of the country row: the title comes from a string resource, the subtitle from
 * a UiText, and the click is passed through unchanged.
 */
@Composable
fun AddressEditItem(
    @StringRes titleResId: Int,
    subtitleText: UiText,
    onClick: () -> Unit,
) {
    CoralTitledText(
        title = stringResource(id = titleResId),
        trailingIcon = {},
        subtitle = {
            Text(
                color = CoralTheme.colors.contentForegroundColorNeutralSecondary,
                style = CoralTheme.typography.bodySm,
                text = subtitleText.asString(),
            )
        },
        dividerAlignment = Alignment.BottomCenter,
        contentPadding = PaddingValues(horizontal = CoralTheme.dimens.l),
        onClick = onClick,
    )
}

/**
 * Preview data covering all three pricing statuses; only the pickup-only option has isDayByDay
 * set, so both branches of the time row appear. coverState is null.
 */
@Preview
@Composable
private fun Preview() {
    val state = State(
        country = UiText("Россия"),
        cityState = TextErrorState(text = UiText("Москва")),
        deliveryOptions = listOf(
            State.DeliveryOptionViewObject(
                id = 11,
                providerName = "Пункт самовывоза СДЭК",
                deliveryType = UiText(R.string.delivery_calculator_pick_point),
                deliveryPricingStatus = State.DeliveryOptionViewObject.DeliveryPricingStatus.THRESHOLD_SET,
                freeDeliveryThreshold = "6000",
                isDayByDay = false,
                maxDeliveryDays = 5,
                deliveryTime = UiText("2-5"),
                price = "149",
                currency = "RUB",
            ),
            State.DeliveryOptionViewObject(
                id = 12,
                providerName = "Курьерская доставка",
                deliveryType = UiText(R.string.delivery_calculator_courier),
                deliveryPricingStatus = State.DeliveryOptionViewObject.DeliveryPricingStatus.THRESHOLD_NOT_SET,
                freeDeliveryThreshold = "0",
                isDayByDay = false,
                maxDeliveryDays = 1,
                deliveryTime = UiText("1"),
                price = "249.5",
                currency = "RUB",
            ),
            State.DeliveryOptionViewObject(
                id = 13,
                providerName = "Бесплатный самовывоз из офиса",
                deliveryType = UiText(R.string.delivery_calculator_pick_point),
                deliveryPricingStatus = State.DeliveryOptionViewObject.DeliveryPricingStatus.PICKUP_ONLY,
                freeDeliveryThreshold = "0",
                isDayByDay = true,
                maxDeliveryDays = 0,
                deliveryTime = UiText("0"),
                price = "0",
                currency = "RUB",
            ),

        ),
        coverState = null,
    )

    CoralTheme {
        Root(state = state, emitter = {})
    }
}

/**
 * Empty options list so the placeholder renders; cityState is not passed, so the preview uses
 * State's default for it.
 */
@Preview
@Composable
private fun EmptyPreview() {
    val state = State(
        country = UiText("Россия"),
        deliveryOptions = listOf(),
        coverState = null,
    )

    CoralTheme {
        Root(state = state, emitter = {})
    }
}
