package ru.garrorel.cc3.presentation.cart.details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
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
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralIcon
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

/**
 * Draws the given state; user actions leave only through the emitter.
 */
@Composable
internal fun Root(
    state: State,
    emitter: (Intent) -> Unit
) {
    // Status bar padding keeps the app bar below the system status bar.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Share shows only when there are orders; its click lambda is kept across recompositions
        // while the emitter stays the same.
        CoralRegularAppBar(
            title = stringResource(R.string.cart_title),
            actionEndContent = {
                if (state.orders.isNotEmpty()) CoralIcon(
                    iconRes = R.drawable.ic_app_share,
                    modifier = Modifier.padding(horizontal = CoralTheme.dimens.xs),
                    color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                    onClick = remember(emitter) { { emitter(Intent.ClickActionShareIntent) } }
                )
            }
        )
        // Loading shows a progress indicator; Error shows an error view with retry.
        CoralCoverCrossfade(
            coverState = state.coverState,
            content = { Content(state, emitter) },
            cover = {
                when (it) {
                    is State.CoverState.Loading -> CoralProgress()
                    is State.CoverState.Error -> CoralError(
                        errorData = it.errorData,
                        onClick = remember(emitter, it) {
                            {
                                // Keyed on the error state too, so each new Error sends its own
                                // retry intent rather than one captured from an earlier state.
                                emitter(it.retryIntent)
                            }
                        }
                    )
                }
            }
        )
    }
}
