package ru.garrorel.cc3.presentation.profile.file_storage.catalog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.garrorel.cc3.presentation.base.composables.compound.appbars.CoralRegularAppBar
import ru.garrorel.cc3.presentation.base.composables.screens.CoralCoverCrossfade
import ru.garrorel.cc3.presentation.base.composables.screens.CoralError
import ru.garrorel.cc3.presentation.base.composables.screens.CoralProgress
import ru.garrorel.cc3.presentation.resources.R

// Lays out the app bar and the cover crossfade with its loading and error states.
@Composable
private fun Root(
    state: State,
    emitter: (Intent) -> Unit
) {
    // Status bar padding keeps the app bar from drawing under the system status bar.
    Column(
        modifier = Modifier.fillMaxSize().statusBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Back is sent as an intent, so its handling lives with the intent receiver.
        CoralRegularAppBar(
            title = stringResource(R.string.file_storage_title),
            onBack = { emitter(Intent.ClickBackAppBarIntent) }
        )
        // Only Loading and Error reach the decor branch here. Retry re-sends the intent stored in
        // the error state, so whoever builds the error decides what is retried.
        CoralCoverCrossfade(
            state = state.coverState,
            onCover = { Content(state, emitter) },
            onDecor = {
                when (it) {
                    is State.CoverState.Loading -> CoralProgress()
                    is State.CoverState.Error -> CoralError(
                        error = it.errorData,
                        onRetry = { emitter(it.retryIntent) }
                    )
                }
            }
        )
    }
}
