/*
 * Stores one composable lambda that renders CoralDateDialog with a null first argument, a fixed
 * title and two empty callbacks.
 */
package ru.garrorel.cc3.presentation.base.composables.compound.dialogs

import androidx.compose.runtime.Composable

object ComposableSingletonsCoralDateDialogKt {
  internal val `lambda$-486610365`: @Composable () -> Unit = {
    CoralDateDialog(null, "Добавить дату", {}, {})
  }
}
