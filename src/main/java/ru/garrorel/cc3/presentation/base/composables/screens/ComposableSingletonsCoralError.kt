/*
 * Holds one composable lambda that shows CoralError with fixed error data and a retry handler that
 * does nothing.
 */
package ru.garrorel.cc3.presentation.base.composables.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import ru.garrorel.cc3.presentation.base.utils.UiText

internal object ComposableSingletonsCoralErrorKt {
  internal val lambda: @Composable () -> Unit =
    @Composable {
      val error = ErrorData(title = UiText("Заголовок ошибки"), message = UiText("http code 404"))
      // remember keeps the same empty lambda across recompositions, so CoralError gets an
      // unchanged onRetry instance.
      val onAction = remember { {} }
      CoralError(errorData = error, onRetry = onAction)
    }
}
