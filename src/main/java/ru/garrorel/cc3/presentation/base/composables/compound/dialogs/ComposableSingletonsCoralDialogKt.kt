/*
 * Stores two composable lambdas: one renders a tiny ghost-style CoralButton labeled "Ok" with an
 * empty click handler, and the other renders a CoralDialog titled "Title" that receives the button
 * lambda as its second argument.
 */
package ru.garrorel.cc3.presentation.base.composables.compound.dialogs

import androidx.compose.runtime.Composable
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.ButtonAppearance
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.ButtonSize
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralButton

object ComposableSingletonsCoralDialogKt {
  internal val `lambda$2065788894`: @Composable () -> Unit = {
    CoralButton(onClick = {}, size = ButtonSize.Xxs, appearance = ButtonAppearance.GhostDefault,
        text = "Ok")
  }

  internal val `lambda$-1870952623`: @Composable () -> Unit = {
    CoralDialog("Title",
        ComposableSingletonsCoralDialogKt.`lambda$2065788894`)
  }
}
