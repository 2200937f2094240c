package ru.garrorel.cc3.presentation.main

import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.garrorel.cc3.presentation.base.composables.compound.CoralPrivacyMask
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

// Volume indicator card: the indicator name, its value against the maximum
// (masked while the balance is hidden) and a progress bar.
@Composable
fun IndicatorItem(
    isBalanceHidden: Boolean,
    indicator: State.QuickActionsViewObject.VolumeIndicatorViewObject
) {
    Card(
        shape = CoralTheme.shapes.roundedMd,
        elevation = CardDefaults.cardElevation(
            defaultElevation = CoralTheme.dimens.line
        ),
        border = BorderStroke(
            CoralTheme.dimens.line,
            CoralTheme.colors.contentBorderColorNeutralOnsubtle
        )
    ) {
        Column(
            modifier = Modifier
                .width(CoralTheme.dimens.main.indicatorCardWeight)
                .background(CoralTheme.colors.contentBackgroundColorDefaultSubtleNormal),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Bottom padding is 0 because the track below supplies the vertical gap with its own
            // top padding.
            Row(
                modifier = Modifier.padding(
                    start = CoralTheme.dimens.m,
                    top = CoralTheme.dimens.m,
                    end = CoralTheme.dimens.m,
                    bottom = 0.dp
                ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    modifier = Modifier
                        .align(Alignment.CenterVertically),
                    text = stringResource(indicator.nameId),
                    color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                    style = CoralTheme.typography.labelMd,
                )

                // The weighted spacer takes all leftover width, pushing the value group to the end
                // edge of the fixed-width card.
                Spacer(Modifier.weight(1f))
                // Value and maximum sit inside one mask, so hiding the balance hides both numbers
                // together.
                CoralPrivacyMask(
                    isBalanceHidden = isBalanceHidden,
                    CoralTheme.colors.contentBorderColorNeutralExplicit,
                ) {
                    Row(verticalAlignment = Alignment.Top) {
                        Text(
                            modifier = Modifier
                                .align(Alignment.CenterVertically)
                                .padding(end = CoralTheme.dimens.xs),
                            text = indicator.value,
                            color = CoralTheme.colors.asemanticForegroundColorMintPrimary,
                            style = CoralTheme.typography.labelMd,
                        )
                        // The maximum is formatted through main_volume_separator, so the separator
                        // text comes from resources and can differ per locale.
                        Text(
                            modifier = Modifier
                                .align(Alignment.CenterVertically),
                            text = stringResource(R.string.main_volume_separator, indicator.max),
                            color = CoralTheme.colors.contentBorderColorNeutralExplicit,
                            style = CoralTheme.typography.labelMd,
                        )
                    }
                }
            }
            // Padding comes before height and background, so the track is indicatorLineHeight tall
            // and is drawn inside the m inset. The top padding is the only gap under the title
            // row.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = CoralTheme.dimens.m,
                        vertical = CoralTheme.dimens.m
                    )
                    .height(CoralTheme.dimens.main.indicatorLineHeight)
                    .background(
                        CoralTheme.colors.contentBackgroundColorNeutralOnsubtle,
                        RoundedCornerShape(CoralTheme.dimens.s),
                    ),
            ) {
                // Clipping to the track's rounded shape keeps a narrow fill from showing square
                // corners outside the track outline.
                Box(
                    modifier = Modifier
                        .matchParentSize()
                        .clip(RoundedCornerShape(CoralTheme.dimens.s)),
                ) {
                    // Fill width is indicator.progress as a fraction of the track width, so 0.25f
                    // on a 200dp track draws 50dp. Its height comes from the track.
                    Box(
                        modifier = Modifier
                            .fillMaxHeight()
                            .fillMaxWidth(indicator.progress)
                            .background(
                                CoralTheme.colors.asemanticBackgroundColorJadeExplicit,
                                RoundedCornerShape(CoralTheme.dimens.s),
                            )
                    )
                }
            }
        }
    }
}
