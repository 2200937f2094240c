package ru.garrorel.cc3.presentation.profile.profile_details

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import ru.garrorel.cc3.presentation.base.composables.compound.CoralPrivacyMask
import ru.garrorel.cc3.presentation.base.extensions.primaryBorder
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

/**
 * Shows transferPoints exactly as given, since it is already a display string. The label text
 * comes from resources.
 */
@Composable
fun TransferAccount(
    modifier: Modifier = Modifier,
    profile: State.ProfileViewObject,
) {
    // The same background colour is passed to the privacy mask, so the masked area blends into the
    // card. Change both together.
    Column(
        modifier = modifier
            .background(CoralTheme.colors.asemanticBackgroundColorPistachioSubtile, CoralTheme.shapes.roundedLg)
            .primaryBorder(
                shape = CoralTheme.shapes.roundedLg,
                CoralTheme.colors.asemanticBorderColorMintOnsubtle,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // There is no bottom padding here. The label's bottom padding closes the card, and both
        // use the same start inset so they line up.
        Row(
            modifier = Modifier.padding(
                start = CoralTheme.dimens.l,
                top = CoralTheme.dimens.m,
                end = CoralTheme.dimens.l,
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Decorative only, so there is no content description; the label below carries the
            // meaning. The Icon centres itself vertically even though the Row aligns to Top.
            Icon(
                painter = painterResource(R.drawable.ic_app_transfer_bonus),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = CoralTheme.dimens.xs)
                    .size(CoralTheme.dimens.common.iconSmallSize)
                    .align(Alignment.CenterVertically),
                tint = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            )

            // Transfer points are hidden behind the privacy mask while the balance is masked
            CoralPrivacyMask(
                isMasked = profile.isBalanceMasked,
                foregroundColor = CoralTheme.colors.actionForegroundColorNeutralNormal,
                backgroundColor = CoralTheme.colors.asemanticBackgroundColorPistachioSubtile,
            ) {
                Text(
                    modifier = Modifier.align(Alignment.Bottom),
                    text = profile.transferPoints,
                    color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                    style = CoralTheme.typography.bodyMd,
                )
            }
        }

        Text(
            modifier = Modifier.padding(
                start = CoralTheme.dimens.l,
                bottom = CoralTheme.dimens.m,
            ),
            text = stringResource(R.string.profile_transfer_account),
            color = CoralTheme.colors.contentForegroundColorNeutralSecondary,
            style = CoralTheme.typography.bodySm,
        )
    }
}
