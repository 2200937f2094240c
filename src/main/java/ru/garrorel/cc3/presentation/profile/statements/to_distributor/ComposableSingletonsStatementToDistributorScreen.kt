/*
 * Holds reusable composable lambdas: the cover renderer shows a progress indicator for the loading
 * cover state, and two previews draw the content from a default State and the FAQ sheet with no-op
 * callbacks.
 */
package ru.garrorel.cc3.presentation.profile.statements.to_distributor

import androidx.compose.runtime.Composable
import ru.garrorel.cc3.presentation.base.composables.screens.CoralProgress

internal object ComposableSingletonsStatementToDistributorScreenKt {
  internal val coverContent: @Composable (State.CoverState) -> Unit =
      { coverState ->
          when (coverState) {
              is State.CoverState.Loading -> CoralProgress()
          }
      }
  internal val contentPreview: @Composable () -> Unit =
      { Content(State(), { }) }
  internal val faqBottomSheetPreview: @Composable () -> Unit =
      { FaqBottomSheet({}) }
}
