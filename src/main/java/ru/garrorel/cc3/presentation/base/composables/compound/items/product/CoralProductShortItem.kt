/*
 * Renders a compact product card in Compose from a single ProductShortViewObject: a clickable
 * column with an image area on top, a fixed gap, and a text area below. The image area stacks the
 * picture, an optional dimming overlay and a vertical list of badges. The text area shows the
 * name, preview text and price. When the product is unavailable, the same overlay composable is
 * drawn over both areas, while the click handler stays on the outer column either way.
 */
package ru.garrorel.cc3.presentation.base.composables.compound.items.product

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import ru.garrorel.cc3.presentation.base.composables.compound.BadgeViewObject
import ru.garrorel.cc3.presentation.base.composables.compound.CoralAsyncImage
import ru.garrorel.cc3.presentation.base.composables.compound.CoralProductBadge
import ru.garrorel.cc3.presentation.base.extensions.rippleClickable
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

/**
 * Width divided by height for the image box, so a 164dp wide card gets an image 164 / 0.82 = 200dp
 * tall.
 */
private const val IMAGE_RATIO = 0.82f
/**
 * The name has no overflow setting, so text beyond three lines is clipped rather than ellipsized.
 */
private const val NAME_MAX_LINES = 3

@Composable
fun CoralProductShortItem(
    modifier: Modifier = Modifier,
    product: ProductShortViewObject,
    onClickItem: (productId: Long) -> Unit,
) {
    // The click reports only product.id, and the ripple is clipped to the same rounded shape the
    // image uses.
    Column(
        modifier = modifier
            .rippleClickable(CoralTheme.shapes.rounded2Xs) { onClickItem(product.id) },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ImageBlock(
            image = product.imageUrl,
            isAvailable = product.isAvailable,
            badges = product.badges
        )

        Spacer(
            modifier = Modifier.height(CoralTheme.dimens.m)
        )

        TextBlock(
            name = product.name,
            previewText = product.previewText,
            clubPrice = product.price,
            isAvailable = product.isAvailable
        )
    }
}

@Composable
private fun ImageBlock(
    image: String,
    isAvailable: Boolean,
    badges: List<BadgeViewObject>
) {
    // Box children draw in declaration order: the image first, then the overlay, then the badges
    // last so they sit above the dimming.
    Box(
        modifier = Modifier
            .aspectRatio(IMAGE_RATIO),
        contentAlignment = Alignment.TopStart
    ) {

        CoralAsyncImage(
            modifier = Modifier
                .clip(CoralTheme.shapes.rounded2Xs)
                .fillMaxSize(),
            url = image
        )

        if (!isAvailable) {
            UnavailableBlock()
        }

        BadgesBlock(badges = badges)
    }
}

@Composable
private fun BadgesBlock(
    badges: List<BadgeViewObject>
) {
    Row(
        modifier = Modifier
            .padding(CoralTheme.dimens.m),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Badges are stacked vertically with an xs gap; an empty list leaves only the surrounding
        // padding.
        Column(
            verticalArrangement = Arrangement.spacedBy(CoralTheme.dimens.xs),
            horizontalAlignment = Alignment.Start
        ) {
            for (badge in badges) {
                CoralProductBadge(badge = badge)
            }
        }
    }
}

@Composable
private fun TextBlock(
    name: UiText,
    previewText: UiText,
    clubPrice: UiText,
    isAvailable: Boolean
) {
    // The text column decides this Box's size, so the overlay below can match it instead of
    // stretching the block.
    Box(
        modifier = Modifier
            .wrapContentSize(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = name.asString(),
                color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                style = CoralTheme.typography.labelMd,
                maxLines = NAME_MAX_LINES
            )
            // Padding on an empty Spacer acts as an xs-high vertical gap; the same trick recurs
            // before the price.
            Spacer(modifier = Modifier.padding(top = CoralTheme.dimens.xs))
            Text(
                text = previewText.asString(),
                color = CoralTheme.colors.contentForegroundColorNeutralSecondary,
                style = CoralTheme.typography.bodySm,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Spacer(modifier = Modifier.padding(top = CoralTheme.dimens.xs))
            Text(
                text = clubPrice.asString(),
                color = CoralTheme.colors.contentForegroundColorPositivePrimary,
                style = CoralTheme.typography.labelLg,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }

        if (!isAvailable) {
            // matchParentSize sizes the overlay only after the column is measured, so it covers
            // the text exactly without changing its height; UnavailableBlock's fillMaxSize then
            // fills this box.
            Box(modifier = Modifier.matchParentSize()) {
                UnavailableBlock()
            }
        }
    }
}

// Semi-transparent overlay that dims content of an unavailable product
@Composable
private fun UnavailableBlock() {
    // Alpha comes before background in the chain, so the solid fill is drawn at the theme's
    // unavailable alpha and the content beneath shows through.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .alpha(CoralTheme.dimens.productList.unavailableAlpha)
            .background(CoralTheme.colors.contentBackgroundColorDefaultSolidNormal)
    )
}

@Composable
private fun Preview() = CoralTheme {
}
