package ru.garrorel.cc3.dev_menu.presentation

import androidx.compose.runtime.Composable

/**
 * Preview content for the dev menu screen with a sample token and no cover.
 */
internal object ComposableSingletons {

    // Compose generates ComposableSingletons$DevMenuScreenKt itself, so this name differs.
    object DevMenuScreenPreviews {

        /**
         * coverState is set to null explicitly because State defaults it to Loading; intents are
         * discarded.
         */
        val `lambda-329218080`: @Composable () -> Unit = {
            val state = State(
                notificationToken = "11111111111111111111111111111111111111111111111sdasdasdasdasd11",
                coverState = null,
            )

            Root(
                state  = state,
                emitter = {},
            )
        }
    }
}
