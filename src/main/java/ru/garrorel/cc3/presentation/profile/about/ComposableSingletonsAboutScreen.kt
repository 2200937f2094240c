/*
 * Holds composable lambdas as object-level values, so each is created once instead of on every
 * recomposition. versionButtonContent draws the themed version label inside a button row.
 * previewContent renders Root with fixed sample device data and an emitter that ignores every
 * Intent.
 */
package ru.garrorel.cc3.presentation.profile.about

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

internal object ComposableSingletonsAboutScreen {
  // Content of the application version text button
  val versionButtonContent: @Composable RowScope.() -> Unit = {
    Text(
      text = stringResource(R.string.application_version_button),
      modifier = Modifier.padding(all = CoralTheme.dimens.xs),
      color = CoralTheme.colors.actionForegroundColorPrimaryNormal,
      style = CoralTheme.typography.bodyMd,
    )
  }

  // Preview content of the screen with sample device data
  val previewContent: @Composable () -> Unit = {
    val appVersion = "3.0"
    val osVersion = "12"
    val brand = "Google"
    val model = "Pixel 7"
    val country = "Россия"
    val state = State(
        appVersion = appVersion,
        osVersion = osVersion,
        brand = brand,
        model = model,
        country = country,
    )
    Root(state = state, emitter = remember {
        { it: ru.garrorel.cc3.presentation.profile.about.Intent ->
        }
    })
  }
}
