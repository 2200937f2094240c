package ru.garrorel.cc3.presentation.main

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import ru.garrorel.cc3.presentation.base.composables.screens.CoralCoverCrossfade
import ru.garrorel.cc3.presentation.base.composables.screens.CoralError
import ru.garrorel.cc3.presentation.base.composables.screens.CoralProgress

// Screen content under a cover that shows progress while loading or an error with retry.
@Composable
fun Root(state: State, emitter: (Intent) -> Unit) {
    // Status-bar and IME insets are applied once here, so both the content and the cover stay
    // clear of them. The retry callback is remembered per emitter and error state, so it is
    // rebuilt only when either changes.
    CoralCoverCrossfade(
        state = state.coverState,
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
            .imePadding(),
        content = { Content(state, emitter) },
        cover = { coverState ->
            when (coverState) {
                is State.CoverState.Loading -> CoralProgress()
                is State.CoverState.Error -> CoralError(
                    data = coverState.errorData,
                    onRetry = remember(emitter, coverState) { { emitter(coverState.retryIntent) } },
                )
            }
        }
    )
}
