package ru.garrorel.cc3.presentation.main

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import ru.garrorel.cc3.presentation.base.composables.compound.CoralPrivacyMask
import ru.garrorel.cc3.presentation.base.composables.compound.CoralTooltip
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

// Card content of the account item: the account label with its tooltip, then the icon and balance.
@Composable
private fun ColumnScope.accountItemCardContent(
    isCoralWallet: Boolean,
    tooltipTitle: String,
    tooltipMessage: String,
    isBalanceVisible: Boolean,
    balance: String,
) {
    // One accent shared by the icon tint, the privacy mask and the balance text, so all three
    // switch between the indigo and pistachio variants together.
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
            // Weight 1f makes the label take the leftover width, which pushes the tooltip anchor
            // to the row's end edge.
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
            CoralTooltip(
                tooltipContent = {
                    Column(
                        modifier = Modifier.padding(CoralTheme.dimens.m),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // The title sits above the message, with xs spacing below it.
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
            val bonusIcon =
                if (isCoralWallet) R.drawable.ic_app_bonus else R.drawable.ic_app_transfer_bonus
            val containerColor =
                if (isCoralWallet) CoralTheme.colors.asemanticBackgroundColorIndigoMute else CoralTheme.colors.asemanticBackgroundColorPistachioMute
            // Background comes before padding so the rounded container also covers the padding.
            // Size comes last, so the glyph is xl and the whole chip is xl + 2·s wide and xl +
            // 2·xxs tall.
            Icon(
                painter = painterResource(bonusIcon),
                contentDescription = null,
                modifier = Modifier
                    .background(containerColor, CoralTheme.shapes.roundedSm)
                    .padding(horizontal = CoralTheme.dimens.s, vertical = CoralTheme.dimens.xxs)
                    .size(CoralTheme.dimens.xl),
                tint = color,
            )
            // The balance text adds its own horizontal s padding, so the visible gap from the icon
            // is xs + s.
            Spacer(Modifier.width(CoralTheme.dimens.xs))
            // The mask uses the same accent colour as the balance, so the hidden and visible
            // states keep one colour per account type.
            CoralPrivacyMask(
                visible = isBalanceVisible,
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
