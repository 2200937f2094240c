package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.garrorel.cc3.presentation.base.composables.screens.CoralCoverCrossfade
import ru.garrorel.cc3.presentation.base.composables.screens.CoralError
import ru.garrorel.cc3.presentation.base.composables.screens.CoralProgress

@Composable
private fun Root(
    state: State,
    emitter: (Intent) -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding()
            .imePadding(),
        contentAlignment = Alignment.TopStart
    ) {
        Column {
            // The top bar sits outside the cover, so closing stays possible during loading or an
            // error.
            TopBar(
                onClose = { emitter(Intent.ClickActionCloseIntent) }
            )
            CoralCoverCrossfade(
                coverState = state.coverState,
                cover = {
                    when (it) {
                        is State.CoverState.Error -> {
                            CoralError(
                                errorData = it.errorData,
                                onRetryClick = { emitter(it.retryIntent) }
                            )
                        }

                        is State.CoverState.Loading -> {
                            CoralProgress()
                        }
                    }
                },
                content = { Content(state, emitter) }
            )
        }
    }

}
