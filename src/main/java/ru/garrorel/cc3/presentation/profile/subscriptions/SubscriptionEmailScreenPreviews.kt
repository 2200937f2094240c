/*
 * Gives a Compose preview of the subscriptions screen with the full-screen error cover, filled
 * with a sample title and message.
 */
package ru.garrorel.cc3.presentation.profile.subscriptions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import ru.garrorel.cc3.presentation.base.composables.screens.ErrorData
import ru.garrorel.cc3.presentation.base.utils.UiText

/**
 * The emitter is a remembered lambda that does nothing, so this preview reacts to no intents.
 */
val subscriptionEmailScreenPreview: @Composable () -> Unit = {
    Root(
        state = State(
            coverState = State.CoverState.ErrorFullScreen(
                errorData = ErrorData(
                    title = UiText("Заголовок"),
                    message = UiText("Детали ошибки")
                ),
                retryIntent = Intent.FirstBindIntent
            )
        ),
        emitter = remember { {} }
    )
}
