/*
 * Holds one composable lambda that draws CoralEmpty with a fixed title and a long repeated
 * subtitle, for reuse wherever sample empty-state content is needed.
 */
package ru.garrorel.cc3.presentation.base.composables.screens

import androidx.compose.runtime.Composable
import ru.garrorel.cc3.presentation.base.utils.UiText

internal object ComposableSingletonsCoralEmptyKt {
  internal val lambda: @Composable () -> Unit =
    @Composable {
      CoralEmpty(
        title = UiText("Заголовок"),
        subtitle = UiText("Текст Текст Текст Текст Текст Текст Текст Текст Текст Текст "),
      )
    }
}
