/*
 * Holds two identical composable lambdas that each draw the forward-arrow drawable as an Icon
 * tinted with the theme's primary neutral foreground colour. As object fields, each lambda is
 * created once and reused wherever it is referenced.
 */
package ru.garrorel.cc3.presentation.calculator

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

internal object ComposableSingletonsCalculatorScreenKt {
  /**
   * A null contentDescription marks the icon as decorative for accessibility services. The
   * RowScope receiver allows it to fill row-scoped content slots.
   */
  internal val `lambda$-605181210`: @Composable RowScope.() -> Unit =
      { Icon(painter =
      painterResource(R.drawable.ic_app_arrow_forward), contentDescription = null, tint =
      CoralTheme.colors.contentForegroundColorNeutralPrimary) }

  internal val `lambda$1526281782`: @Composable RowScope.() -> Unit =
      { Icon(painter =
      painterResource(R.drawable.ic_app_arrow_forward), contentDescription = null, tint =
      CoralTheme.colors.contentForegroundColorNeutralPrimary) }
}
