package ru.garrorel.cc3.presentation.profile.profile_details

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.garrorel.cc3.presentation.base.composables.compound.CoralPrivacyMask
import ru.garrorel.cc3.presentation.base.extensions.primaryBorder
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

// Current account block: currency and bonuses behind a privacy mask, with a caption below.
@Composable
fun CurrentAccount(
    modifier: Modifier = Modifier,
    profile: State.ProfileViewObject,
) {
    // Background and border share one shape so the outline follows the filled corners exactly.
    val shape = CoralTheme.shapes.roundedLg

    Column(
        modifier = modifier
            .background(
                color = CoralTheme.colors.asemanticBackgroundColorIndigoSubtile,
                shape = shape,
            )
            .primaryBorder(
                shape = shape,
                color = CoralTheme.colors.asemanticBorderColorIndigoOnsubtle,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // No bottom padding here: the caption below supplies the block's bottom spacing.
        Box(
            modifier = Modifier.padding(
                start = CoralTheme.dimens.l,
                top = CoralTheme.dimens.m,
                end = CoralTheme.dimens.l,
            ),
            contentAlignment = Alignment.TopStart,
        ) {
            // The mask tint is the same color as the card background, so whatever the mask paints
            // uses the card's own fill.
            CoralPrivacyMask(
                isHidden = profile.isBalanceMasked,
                privacyIconTint = CoralTheme.colors.actionForegroundColorNeutralNormal,
                privacyMaskTint = CoralTheme.colors.asemanticBackgroundColorIndigoSubtile,
            ) {
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // Each Text overrides the Row's Top alignment: currency is centered
                    // vertically, bonuses sit at the bottom.
                    Text(
                        text = profile.currency,
                        modifier = Modifier
                            .padding(
                                end = CoralTheme.dimens.xs,
                            )
                            .align(Alignment.CenterVertically),
                        color = CoralTheme.colors.contentForegroundColorNeutralSecondary,
                        style = CoralTheme.typography.bodyMd,
                    )
                    Text(
                        text = profile.bonuses,
                        modifier = Modifier.align(Alignment.Bottom),
                        color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                        style = CoralTheme.typography.bodyMd,
                    )
                }
            }
        }
        // The caption sits outside the privacy mask, so it stays visible while the balance is
        // hidden.
        Text(
            text = stringResource(R.string.profile_current_account),
            modifier = Modifier.padding(
                start = CoralTheme.dimens.l,
                bottom = CoralTheme.dimens.m,
            ),
            color = CoralTheme.colors.contentForegroundColorNeutralSecondary,
            style = CoralTheme.typography.bodySm,
        )
    }
}
