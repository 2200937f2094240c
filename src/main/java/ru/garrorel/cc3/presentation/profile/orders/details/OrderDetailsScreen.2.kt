package ru.garrorel.cc3.presentation.profile.orders.details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.garrorel.cc3.presentation.base.composables.compound.appbars.CoralRegularAppBar
import ru.garrorel.cc3.presentation.base.composables.screens.CoralCoverCrossfade
import ru.garrorel.cc3.presentation.base.composables.screens.CoralError
import ru.garrorel.cc3.presentation.base.composables.screens.CoralProgress

@Composable
fun Root(
    state: State,
    emitter: (Intent) -> Unit,
) = Column(
    Modifier
        .fillMaxSize()
        .systemBarsPadding(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
) {
    // Keeps the same lambda instance across recompositions while emitter is unchanged, so the app
    // bar does not receive a new callback on every state change.
    val onBackClickCallback: () -> Unit =
        remember(emitter) {
            { emitter(Intent.ClickBackAppBarIntent) }
        }

    CoralRegularAppBar(
        title = state.appBarTitle.asString(),
        onBackClickCallback = onBackClickCallback,
    )

    CoralCoverCrossfade(
        state = state.coverState,
        screenContent = {
            Content(state, emitter)
        },
        coverContent = { coverState ->
            when (coverState) {
                is State.CoverState.Loading -> {
                    CoralProgress()
                }

                is State.CoverState.Error -> {
                    // Keyed on coverState as well as emitter, so a new error state gets a callback
                    // that sends its own retryIntent instead of a stale one.
                    val onRetry = remember(emitter, coverState) { { emitter(coverState.retryIntent) } }
                    CoralError(
                        errorData = coverState.errorData,
                        onRetry = onRetry,
                    )
                }
            }
        },
    )
}

@Composable
fun Content(
    state: State,
    emitter: (Intent) -> Unit,
) {
    OrderColumn(
        order = state.order,
        emitter = emitter,
    )

    // The sheet is composed only while its state reports it visible.
    if (state.cancelBottomSheetState.isBottomSheetVisible()) {
        CancelBottomSheet(
            state = state.cancelBottomSheetState,
            emitter = emitter,
        )
    }
}
