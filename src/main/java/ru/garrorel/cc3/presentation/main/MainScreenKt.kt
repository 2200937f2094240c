/*
 * Jetpack Compose pieces for the main screen: a banner carousel, the body of an account card, a
 * section header with an optional button, and a support row. Each one takes its data and callbacks
 * as parameters, and all clicks go back to the caller through lambdas. The carousel is the only
 * piece that keeps state across recompositions, in its pager state. Colours, spacing, shapes and
 * typography all come from CoralTheme, so changing the theme restyles every block.
 */
package ru.garrorel.cc3.presentation.main

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import ru.garrorel.cc3.presentation.base.composables.compound.CoralPagerIndicator
import ru.garrorel.cc3.presentation.base.composables.compound.CoralPrivacyMask
import ru.garrorel.cc3.presentation.base.composables.compound.CoralTooltip
import ru.garrorel.cc3.presentation.base.extensions.rippleClickable
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

// Banner carousel: a horizontal pager of banner items with a page indicator when there is more than one item.
@Composable
fun BannerCarouselBlock(
    banner: State.BannerCarouselViewObject,
    onClickItem: (buttonLink: String) -> Unit,
) {
    // The pager needs a function that returns the page count, not a number, so a lambda is
    // remembered here. Keying it on banner builds a new lambda when a new banner object arrives.
    // The lambda reads items.size each time it is called, so it always reports the current list's
    // size.
    val bannerPagerItemsCount = remember(banner) {
        { banner.items.size }
    }
    // The pager state keeps the current page across recompositions and gets the page count through
    // the lambda above. Pages are numbered from 0 to items.size - 1.
    val bannerPagerState = rememberPagerState(pageCount = bannerPagerItemsCount)
    // With zero or one item there is nothing to swipe to, so the indicator is hidden. With three
    // items, for example, it shows three marks. Each item also receives this flag.
    val isIndicatorVisible = banner.items.size > 1
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
        // The pager composes only the pages it needs. Its lambda receives an index inside the
        // count reported above, so banner.items[page] stays in bounds as long as the count matches
        // the list.
        HorizontalPager(
            state = bannerPagerState,
            modifier = Modifier.fillMaxWidth(),
        ) { page ->
            val bannerItem = banner.items[page]
            // Keyed on banner, page and onClickItem, the click lambda is rebuilt only when one of
            // these changes. Otherwise BannerCarouselItem gets the same instance on every
            // recomposition. The link is read from the list when the tap happens.
            val onClick = remember(banner, page, onClickItem) {
                {
                    onClickItem(banner.items[page].buttonLink)
                }
            }
            BannerCarouselItem(
                item = bannerItem,
                isIndicatorVisible = isIndicatorVisible,
                onClick = onClick,
            )
        }
        // The indicator is declared after the pager inside the Box, so it draws on top of the
        // pages at the bottom centre.
        if (isIndicatorVisible) {
            // currentPage is read from the pager state, so the highlighted mark follows the page
            // the user swipes to.
            CoralPagerIndicator(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = CoralTheme.dimens.l),
                pageCount = banner.items.size,
                currentPage = bannerPagerState.currentPage,
                indicatorColor = CoralTheme.colors.contentForegroundColorNeutralInvertPrimary,
            )
        }
    }
}

// Card content of the account item: the account label with its tooltip, then the icon and balance.
@Composable
internal fun ColumnScope.accountItemCardContent(
    isCoralWallet: Boolean,
    tooltipTitle: String,
    tooltipMessage: String,
    isBalanceMasked: Boolean,
    balance: String,
) {
    // One flag picks indigo for the wallet variant and pistachio otherwise. The same colour tints
    // the icon, colours the balance text and is passed as the mask colour, so all three stay in
    // one hue.
    val color =
        if (isCoralWallet) CoralTheme.colors.asemanticForegroundColorIndigoSecondary else CoralTheme.colors.asemanticForegroundColorPistachioSecondary
    Column(
        modifier = Modifier.background(CoralTheme.colors.contentBackgroundColorDefaultSubtleNormal),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = CoralTheme.dimens.xl,
                    top = CoralTheme.dimens.m,
                    end = CoralTheme.dimens.m,
                    bottom = CoralTheme.dimens.xl,
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the label all the width the tooltip does not use, which pushes the
            // tooltip to the end of the row. The label's string is chosen by the same wallet flag.
            Text(
                modifier = Modifier
                    .weight(1f)
                    .align(Alignment.CenterVertically),
                text = stringResource(
                    if (isCoralWallet) R.string.main_coral_wallet
                    else R.string.main_transfer_account,
                ),
                color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                style = CoralTheme.typography.labelMd,
            )
            // The tooltip's content is a column with the caller's title, shown as a small label,
            // above its message in secondary body text.
            CoralTooltip(
                tooltip = {
                    Column(
                        modifier = Modifier.padding(CoralTheme.dimens.m),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        Text(
                            modifier = Modifier.padding(bottom = CoralTheme.dimens.xs),
                            text = tooltipTitle,
                            color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                            style = CoralTheme.typography.labelXs,
                        )
                        Text(
                            modifier = Modifier.align(Alignment.Start),
                            text = tooltipMessage,
                            color = CoralTheme.colors.contentForegroundColorNeutralSecondary,
                            style = CoralTheme.typography.bodyXs,
                        )
                    }
                },
            ) {}
        }
        Row(
            modifier = Modifier.padding(
                start = CoralTheme.dimens.xl,
                top = CoralTheme.dimens.xs,
                bottom = CoralTheme.dimens.l,
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon and its background are chosen by the same flag as the text colour, so both
            // variants stay consistent.
            val bonusIcon =
                if (isCoralWallet) R.drawable.ic_app_bonus else R.drawable.ic_app_transfer_bonus
            val containerColor =
                if (isCoralWallet) CoralTheme.colors.asemanticBackgroundColorIndigoMute else CoralTheme.colors.asemanticBackgroundColorPistachioMute
            // The background comes before the padding in the modifier chain. It therefore fills
            // the padded area, giving a rounded chip around the xl-sized icon. contentDescription
            // is null, so accessibility services do not announce the icon.
            Icon(
                painter = painterResource(bonusIcon),
                contentDescription = null,
                modifier = Modifier
                    .background(containerColor, CoralTheme.shapes.roundedSm)
                    .padding(horizontal = CoralTheme.dimens.s, vertical = CoralTheme.dimens.xxs)
                    .size(CoralTheme.dimens.xl),
                tint = color,
            )
            // This small gap separates the icon chip from the masked balance.
            Spacer(Modifier.width(CoralTheme.dimens.xs))
            // The balance text goes inside the privacy mask, with isBalanceMasked and the shared
            // accent colour passed as parameters.
            CoralPrivacyMask(
                isMasked = isBalanceMasked,
                maskColor = color,
            ) {
                Text(
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(horizontal = CoralTheme.dimens.s),
                    text = balance,
                    color = color,
                    style = CoralTheme.typography.headingXs,
                )
            }
        }
    }
}

// Header row: a weighted title, and an optional clickable button
// with an optional label and an arrow icon.
@Composable
fun HeaderWithButton(
    text: UiText,
    buttonText: UiText,
    onClick: (() -> Unit)?
) {
    // SpaceBetween with a weighted title keeps the button, when present, at the end edge.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = CoralTheme.dimens.l),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // The title is limited to one line and ends with an ellipsis, so a long header cannot push
        // the button off the row.
        Text(
            modifier = Modifier.weight(1f),
            text = text.asString(),
            style = CoralTheme.typography.headingXxs,
            color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        // A null onClick leaves out the whole button, label and arrow included, and the title
        // fills the row.
        if (onClick != null) {
            // rippleClickable comes before the padding, so both the ripple and the touch area
            // include the padding.
            Row(
                modifier = Modifier
                    .rippleClickable(CoralTheme.shapes.roundedSm, onClick)
                    .padding(CoralTheme.dimens.xs),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                // An empty buttonText skips the label and both spacers, leaving only the arrow as
                // the button.
                if (buttonText.isNotEmpty()) {
                    Spacer(Modifier.width(CoralTheme.dimens.s))
                    Text(
                        text = buttonText.asString(),
                        color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                        style = CoralTheme.typography.bodyMd,
                    )
                    // This gap separates the label from the arrow. The spacer before the label
                    // adds room at the button's start edge.
                    Spacer(Modifier.width(CoralTheme.dimens.xs))
                }
                Icon(
                    painter = painterResource(R.drawable.ic_app_arrow_forward),
                    contentDescription = null,
                    modifier = Modifier.size(CoralTheme.dimens.common.iconSize),
                    tint = CoralTheme.colors.contentForegroundColorNeutralPrimary
                )
            }
        }
    }
}

// The support block: a tappable row with an icon, a title, a subtitle and an arrow.
@Composable
fun SupportBlock(onClickSupport: () -> Unit) {
    // The Column holds a single row and adds no modifier of its own.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The click handler is added before the padding, so the whole padded row is the
        // rectangular touch and ripple area.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .rippleClickable(CoralTheme.shapes.rectangle, onClick = { onClickSupport() })
                .padding(
                    horizontal = CoralTheme.dimens.l,
                    vertical = CoralTheme.dimens.m,
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // An Image draws the drawable's own colours without a tint, unlike the arrow Icon
            // below.
            Image(
                painter = painterResource(R.drawable.img_support),
                contentDescription = null,
                modifier = Modifier
                    .size(CoralTheme.dimens.main.supportIconSize)
                    .align(Alignment.CenterVertically)
            )
            // The weighted text column takes the width between the image and the arrow, which pins
            // the arrow to the end. Its start padding separates the text from the image.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .align(Alignment.CenterVertically)
                    .padding(start = CoralTheme.dimens.m),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(R.string.main_support_title),
                    color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                    style = CoralTheme.typography.labelLg
                )
                Text(
                    text = stringResource(R.string.main_support_subtitle),
                    color = CoralTheme.colors.contentForegroundColorNeutralSecondary,
                    style = CoralTheme.typography.bodySm
                )
            }
            // The arrow uses the same size and colour as the arrow in HeaderWithButton.
            Icon(
                painter = painterResource(R.drawable.ic_app_arrow_forward),
                contentDescription = null,
                modifier = Modifier
                    .size(CoralTheme.dimens.common.iconSize)
                    .align(Alignment.CenterVertically),
                tint = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            )
        }
    }
}
