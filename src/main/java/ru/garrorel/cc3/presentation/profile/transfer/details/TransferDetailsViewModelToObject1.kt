/*
 * Picks a color for a transfer order from CoralTheme, and only composable code can call it. Points
 * above zero get the positive action background, while zero or negative points get the negative
 * secondary foreground.
 */
package ru.garrorel.cc3.presentation.profile.transfer.details

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import ru.garrorel.cc3.domain.base.entities.profile.TransferReport
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

internal class TransferDetailsViewModelToObject1(
    private val order: TransferReport.TransferOrder
) : Any() {
  @Composable
  public operator fun invoke(): Color = if (order.points > 0) CoralTheme.colors.actionBackgroundColorPositiveNormal else CoralTheme.colors.contentForegroundColorNegativeSecondary
}
