package ru.garrorel.cc3.presentation.profile.profile_edit._main

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.garrorel.cc3.presentation.base.composables.compound.appbars.CoralRegularAppBar
import ru.garrorel.cc3.presentation.base.composables.screens.CoralCoverCrossfade
import ru.garrorel.cc3.presentation.base.extensions.consumeBottomBarHeight
import ru.garrorel.cc3.presentation.resources.R

// Lays out the app bar and, below it, the profile content inside the cover crossfade.
@Composable
fun Root(state: State, emitter: (Intent) -> Unit) {
    // The column fills the screen and keeps clear of the status bar and the on-screen keyboard, so
    // the edited fields stay visible while typing.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
            .consumeBottomBarHeight()
            .imePadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Keyed on emitter, the back lambda stays the same instance across recompositions, so the
        // app bar is not given a new callback each time.
        CoralRegularAppBar(
            title = stringResource(R.string.profile_edit_title),
            onBack = remember(emitter) { { emitter(Intent.ClickBackAppBarIntent) } }
        )
        // The app bar sits outside the crossfade, so back navigation works whatever the cover
        // state is. The placeholder draws nothing.
        CoralCoverCrossfade(
            state = state.coverState,
            content = {
                Content(
                    profile = state.profile,
                    isSizeDialogVisible = state.isSizeDialogVisible,
                    bottomSheetIsActive = state.bottomSheetIsActive,
                    emitter = emitter
                )
            },
            placeholder = {}
        )
    }
}
