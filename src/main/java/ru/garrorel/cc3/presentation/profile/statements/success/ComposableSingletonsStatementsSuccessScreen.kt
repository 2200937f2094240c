/*
 * Holds a sample lambda that renders Root with fixed date and month texts for this screen.
 */
package ru.garrorel.cc3.presentation.profile.statements.success

import androidx.compose.runtime.Composable
import ru.garrorel.cc3.presentation.base.utils.UiText

internal object ComposableSingletonsStatementsSuccessScreenKt {
  // Sample content for the screen with a no-op intent handler
  internal val `lambda$10653187`: @Composable () -> Unit =
      @Composable
      {
        // Root takes the State first and the intent callback second.
        Root(
          State(
            date = UiText("Дата: 16 января в 10:00"),
            month = UiText("Отчетный месяц: январь 2023"),
          ),
          { },
        )
      }
}
