/*
 * Wraps Material 3 ModalBottomSheet with the Coral theme's extra-rounded shape, solid container
 * color and a custom drag handle, and passes the dismiss callback and column-scoped content
 * through unchanged.
 */
package ru.garrorel.cc3.presentation.base.composables.compound.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

/**
 * When no sheetState is passed, one is remembered at this call site, so only callers that supply
 * their own state can show or hide the sheet from outside.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun CoralBottomSheet(
  modifier: Modifier = Modifier,
  sheetState: SheetState = rememberModalBottomSheetState(),
  onDismiss: () -> Unit,
  content: @Composable ColumnScope.() -> Unit
) {
  // Padding comes before width and height, so the handle takes up xs plus two s of vertical space
  // while the circle-shaped mute background fills only the inner strip that is xs high;
  // ModalBottomSheet only requests dismissal, so the caller must stop composing it inside
  // onDismiss.
  ModalBottomSheet(
      onDismissRequest = onDismiss,
      sheetState = sheetState,
      // The modifier is applied to the drag handle
      dragHandle = {
        Box(
          modifier =
              modifier
                  .padding(vertical = CoralTheme.dimens.s)
                  .width(CoralTheme.dimens.common.bottomSheetHandleWidth)
                  .height(CoralTheme.dimens.xs)
                  .background(
                      color = CoralTheme.colors.contentBackgroundColorNeutralMute,
                      shape = CoralTheme.shapes.circle))
      },
      shape = CoralTheme.shapes.roundedXl,
      containerColor = CoralTheme.colors.contentBackgroundColorDefaultSolidNormal,
      content = content)
}
