package ru.garrorel.cc3.presentation.profile.transfer.managing.account

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.garrorel.cc3.presentation.base.composables.compound.appbars.CoralRegularAppBar
import ru.garrorel.cc3.presentation.base.composables.screens.CoralCoverCrossfade
import ru.garrorel.cc3.presentation.base.composables.screens.CoralError
import ru.garrorel.cc3.presentation.base.composables.screens.CoralProgress
import ru.garrorel.cc3.presentation.resources.R

// Lays out the app bar and the cover crossfade and routes cover states to their content.
@Composable
fun Root(state: State, emitter: (Intent) -> Unit) = Column(
    modifier = Modifier.fillMaxSize().statusBarsPadding(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
) {
    val title = stringResource(R.string.transfer_account_title)
    // Remembered per emitter so recompositions pass the app bar the same lambda instance and it
    // can skip recomposing.
    val onBackClick = remember(emitter) { { emitter(Intent.ClickBackAppBarIntent) } }
    CoralRegularAppBar(title = title, onBackClick = onBackClick)
    CoralCoverCrossfade(
        modifier = Modifier.fillMaxSize().statusBarsPadding(),
        coverState = state.coverState,
        content = { Content(state, emitter) },
    ) { coverState ->
        when (coverState) {
            is State.CoverState.Loading -> CoralProgress()
            is State.CoverState.ErrorDefault -> {
                val errorData = coverState.errorData
                // Keyed on coverState as well as emitter: a new error state may carry a different
                // retryIntent, and keying on emitter alone would keep a lambda that emits the
                // stale intent.
                val onRetry = remember(emitter, coverState) { { emitter(coverState.retryIntent) } }
                CoralError(data = errorData, onRetry = onRetry)
            }
            is State.CoverState.ErrorBonusTransfer -> ErrorScreen(emitter, coverState.errorText)
        }
    }
}
