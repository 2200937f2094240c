/*
 * Provides a composable that renders Root with a fixed two-language state and an intent handler
 * that ignores every intent, so the screen can be drawn without a view model.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit.communication_languages

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

object ComposableSingletons {
    val lambda_354875393: @Composable () -> Unit = @Composable {
        // Exactly one entry is checked, which is the case IntentCollector expects when it takes
        // the first checked language.
        val languages = listOf(
            State.CommunicationLanguageViewObject(
                id = "ru",
                name = "Русский",
                isChecked = true
            ),
            State.CommunicationLanguageViewObject(
                id = "en",
                name = "Английский",
                isChecked = false
            )
        )

        val state = State(
            languages = languages,
            isAcceptButtonEnable = true,
            coverState = null,
        )

        // remember keeps the same no-op lambda across recompositions, so Root gets a stable
        // emitter.
        val onIntent = remember {
            { intent: Intent ->
            }
        }

        Root(
            state = state,
            emitter = onIntent,
        )
    }
}
