/*
 * Keeps composable lambdas as object properties, so the same instances are reused each time the
 * sample titled-text item is shown: two icon slots, a one-line subtitle slot, and the item that
 * passes them to CoralTitledText.
 */
package ru.garrorel.cc3.presentation.base.composables.compound.items

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource

import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

internal object ComposableSingletonsCoralTitledTextItem {
  /**
   * Leading icon slot. It runs in RowScope, and the null contentDescription gives the icon no
   * accessibility label.
   */
  val lambda_2000070775 : @Composable RowScope.() -> Unit = @Composable {
    Icon(
      painter = painterResource(id = R.drawable.ic_nav_favorite),
      contentDescription = null
    )
  }
  /**
   * Trailing icon slot, built like the leading one but with another drawable.
   */
  val lambda_1584743958 : @Composable RowScope.() -> Unit = @Composable {
    Icon(
      painter = painterResource(id = R.drawable.ic_nav_main),
      contentDescription = null
    )
  }
  val lambda_633043149 : @Composable ColumnScope.() -> Unit = @Composable {
    // maxLines = 1 keeps the subtitle to one line, so longer text is cut off instead of growing
    // the item.
    Text(
      text = "текст",
      color = CoralTheme.colors.contentForegroundColorNeutralSecondary,
      maxLines = 1,
      style = CoralTheme.typography.bodyMd
    )
  }
  /**
   * Sample item using both icon slots and the subtitle, with the divider along the top edge and
   * horizontal padding dimens.l.
   */
  val lambda_1292716194 : @Composable () -> Unit = @Composable {
    CoralTitledText(
      title = "Заголовок",
      leadingIcon = lambda_2000070775,
      trailingIcon = lambda_1584743958,
      subtitle = lambda_633043149,
      dividerAlignment = Alignment.TopCenter,
      contentPadding = PaddingValues(horizontal = CoralTheme.dimens.l),
      onClick = {}
    )
  }
}
