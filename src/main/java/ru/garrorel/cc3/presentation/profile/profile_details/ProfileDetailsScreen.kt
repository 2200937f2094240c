package ru.garrorel.cc3.presentation.profile.profile_details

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
import ru.garrorel.cc3.presentation.resources.R

// Root layout of the profile details screen: app bar above the cover crossfade,
// which shows the content once the cover state allows it.
@Composable
fun Root(
    state: State,
    emitter: (Intent) -> Unit,
) {
    // Status bar padding keeps the app bar from drawing under the system status bar.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // Placed first so the title stays above the crossfade.
        CoralRegularAppBar(
            title = stringResource(R.string.profile_title),
        )

        // The crossfade chooses what to show from coverState; the content lambda reads
        // contentState only when shown, and the debug lambda receives whatever value the crossfade
        // passes as activityHashCode.
        CoralCoverCrossfade(
            screenCoverState = state.coverState,
            onContentReady = {
                Content(
                    contentState = state.contentState,
                    emitter = emitter,
                )
            },
            onProfileDebug = { DebugScreen(activityHashCode = it) },
        )

    }
}

// Routes the content to the authorized or unauthorized view.
@Composable
fun Content(
    contentState: State.ContentState,
    emitter: (Intent) -> Unit,
) {
    // Used as a statement, so any ContentState subtype not listed here draws nothing.
    when (contentState) {
        is State.ContentState.Authorized -> {
            AuthorizedContent(
                state = contentState,
                emitter = emitter,
            )
        }

        is State.ContentState.Unauthorized -> {
            UnauthorizedContent(
                state = contentState,
                emitter = emitter,
            )
        }
    }
}
