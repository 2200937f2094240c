/*
 * Stores one composable lambda that renders CoralMessageDialog with a fixed UiText title and
 * message, plus "Ok" and "Cancel" DialogButtons whose actions do nothing.
 */
package ru.garrorel.cc3.presentation.base.composables.compound.dialogs

import androidx.compose.runtime.Composable
import ru.garrorel.cc3.presentation.base.utils.UiText

object ComposableSingletonsCoralMessageDialogKt {
  internal val `lambda$1454918086`: @Composable () -> Unit = {
    CoralMessageDialog(UiText("Title"), UiText(
        "Message Message Message Message Message"), DialogButton(UiText(
        "Ok"), {}), DialogButton(UiText("Cancel"),
        {}))
  }
}
