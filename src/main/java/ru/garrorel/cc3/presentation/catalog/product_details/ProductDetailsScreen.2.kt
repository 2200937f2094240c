package ru.garrorel.cc3.presentation.catalog.product_details

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.garrorel.cc3.presentation.base.composables.compound.CoralGroupReceiver
import ru.garrorel.cc3.presentation.base.composables.compound.CoralHorizontalProductList
import ru.garrorel.cc3.presentation.base.composables.simple.dividers.CoralHorizontalDivider
import ru.garrorel.cc3.presentation.base.extensions.arcBackground
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.catalog.product_details.components.CoralCartButton
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

// Lays out the whole product details screen: a scrollable content column with the
// cart controls pinned to the bottom.
@Composable
private fun Content(
    state: State,
    emitter: (intent: Intent) -> Unit
) = Box(modifier = Modifier.fillMaxSize()) {
    // The bottom padding adds space after the last item, because the pinned cart column overlaps
    // the bottom of this scroll area.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(bottom = CoralTheme.dimens.common.columnContentBottomPadding)
    ) {
        ImagePager(
            images = state.product.images,
            badges = state.product.badges
        )
        NameBlock(
            name = state.product.name,
            additional = state.product.additional
        )
        OptionsBlock(
            optionType = state.optionType.asString(),
            optionDescription = state.optionDescription,
            options = state.options,
            onClick = { emitter(Intent.ClickButtonOptionIntent(it)) }
        )
        FormsBlock(
            description = state.formDescription,
            forms = state.forms,
            onClick = { emitter(Intent.ClickButtonFormIntent(it)) }
        )
        PriceBlock(
            clubPrice = state.product.clubPrice,
            retailPrice = state.product.retailPrice,
            checked = state.isClubPriceSelected,
            onCheckedChanged = { emitter(Intent.ChangeCheckedPriceIntent(it)) }
        )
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
        // Extra gap before the detailed-information row, which has no divider above it.
        Spacer(Modifier.size(CoralTheme.dimens.l))
        ClickableSectionBlock(
            title = R.string.product_details_detailed_information_title,
            icon = R.drawable.ic_app_plus,
            onClick = { emitter(Intent.ClickItemDetailedInformationIntent) }
        )
        // The list and its spacer are both skipped when empty, so no gap is left behind. Both
        // lists send the same intent, so the handler cannot tell which one was tapped.
        if (state.similarProducts.isNotEmpty()) {
            Spacer(Modifier.height(CoralTheme.dimens.l))
            CoralHorizontalProductList(
                title = UiText(R.string.catalog_product_details_similar_title),
                products = state.similarProducts,
                onProductClick = { emitter(Intent.ClickItemRecommendedProductIntent(it)) }
            )
        }
        if (state.recentProducts.isNotEmpty()) {
            Spacer(Modifier.height(CoralTheme.dimens.l))
            CoralHorizontalProductList(
                title = UiText(R.string.catalog_product_details_recent_title),
                products = state.recentProducts,
                onProductClick = { emitter(Intent.ClickItemRecommendedProductIntent(it)) }
            )
        }
    }
    // Sits in the Box rather than in the scrolling column, so it does not scroll with the content;
    // its dismissal goes back through the intent emitter.
    DetailedInformation(
        state = state.detailedInfoState,
        onDismiss = { emitter(Intent.DismissBottomSheetDetailedInfoIntent) }
    )
    // Declared after the scrolling column and the detailed-information sheet, so Box draws it on
    // top of them; aligned to the bottom, it stays in place while the content scrolls underneath.
    Column(
        modifier = Modifier
            .align(Alignment.BottomCenter)
            .arcBackground()
    ) {
        // The receiver row is left out entirely when there is no group receiver; the null check
        // also lets the non-null value be passed on.
        if (state.groupReceiver != null) {
            CoralGroupReceiver(
                groupReceiver = state.groupReceiver,
                onClick = { emitter(Intent.ClickButtonChangeReceiverIntent) }
            )
        }
        CoralCartButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(CoralTheme.dimens.l),
            cartButtonState = state.cartButtonState,
            onCounterClick = { emitter(Intent.ClickButtonCartCounterIntent(it)) },
            onCartClick = { emitter(Intent.ClickButtonCartIntent) }
        )
    }
}
