package ru.garrorel.cc3.presentation.profile.statements.to_consumer

import androidx.compose.runtime.Composable
import ru.garrorel.cc3.presentation.base.composables.screens.CoralProgress

internal object ComposableSingletonsStatementToConsumerScreenKt {
  // Sample content for the screen with default state and a no-op intent handler
  internal val `lambda$1235337502`: @Composable () -> Unit =
      @Composable
      {
        Root(State(), { })
      }

  // Content shown for the cover state; only loading is supported
  internal val `lambda$1697438500`: @Composable (State.CoverState) -> Unit =
      @Composable
      { it: State.CoverState ->
        if (it is State.CoverState.Loading) {
          CoralProgress()
        }
        else {
          // Any cover state other than Loading throws here, so a new CoverState subtype crashes
          // until it gets its own branch.
          throw NoWhenBranchMatchedException()
        }
      }
}
