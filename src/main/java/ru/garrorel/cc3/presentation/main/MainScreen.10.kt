package ru.garrorel.cc3.presentation.main

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

/**
 * Fixed-size quick-action tile; the whole card is the click target and calls onClick.
 */
@Composable
fun ServiceItem(
    service: State.QuickActionsViewObject.ServiceViewObject,
    onClick: () -> Unit,
) {
    Card(
        onClick = onClick,
        shape = CoralTheme.shapes.roundedMd,
        elevation = CardDefaults.cardElevation(
            defaultElevation = CoralTheme.dimens.line,
        ),
        border = BorderStroke(
            width = CoralTheme.dimens.line,
            color = CoralTheme.colors.contentBorderColorNeutralOnsubtle,
        ),
    ) {
        // Fixed width and height keep every tile the same size whatever the name length.
        Box(
            modifier = Modifier
                .width(CoralTheme.dimens.main.serviceCardWeight)
                .height(CoralTheme.dimens.main.serviceCardHeight)
                .background(CoralTheme.colors.contentBackgroundColorDefaultSubtleNormal),
            contentAlignment = Alignment.TopStart,
        ) {
            // The name is capped at two lines and ellipsized because the box has a fixed height
            // and the icon is drawn in the same box at the bottom, so a longer name would run into
            // it.
            Text(
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(
                        start = CoralTheme.dimens.l,
                        top = CoralTheme.dimens.l,
                        end = CoralTheme.dimens.l,
                        bottom = CoralTheme.dimens.s,
                    ),
                text = stringResource(service.nameId),
                color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                style = CoralTheme.typography.labelMd,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
            Icon(
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(
                        start = CoralTheme.dimens.l,
                        bottom = CoralTheme.dimens.l,
                    ),
                painter = painterResource(id = service.iconId),
                contentDescription = null,
                tint = CoralTheme.colors.contentForegroundColorNeutralSecondary,
            )
        }
    }
}

/**
 * When isCoralWallet is false nothing is placed in the column, so the card shows only its padded
 * gradient background.
 */
@Composable
fun AccountItem(
    isCoralWallet: Boolean,
    isBalanceVisible: Boolean,
    balance: String,
    tooltipTitle: String,
    tooltipMessage: String,
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = CoralTheme.shapes.roundedMd,
        border = BorderStroke(
            width = CoralTheme.dimens.line,
            color = CoralTheme.colors.contentBorderColorNeutralOnsubtle,
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = CoralTheme.dimens.line,
        ),
    ) {
        // The gradient runs top to bottom from the brand colour to the light accent colour.
        Column(
            modifier = Modifier
                .background(
                    brush = Brush.verticalGradient(
                        listOf(
                            CoralTheme.colors.contentBackgroundColorBrandNormal,
                            CoralTheme.colors.contentBackgroundColorAccentLightNormal,
                        ),
                    ),
                )
                .padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(CoralTheme.dimens.xl),
        ) {
            if (isCoralWallet) {
                // Only the wallet label is wrapped, so tooltipTitle and tooltipMessage are used
                // only when isCoralWallet is true.
                Tooltip(
                    contentTitle = tooltipTitle,
                    contentText = tooltipMessage,
                ) {
                    Text(
                        text = stringResource(strings.mainAccountInCoralWallet),
                        color = CoralTheme.colors.textOnButtonOnly,
                        style = CoralTheme.typography.labelSm,
                    )
                }
            }
        }
    }
}
