/*
 * Renders Root with sample state, a fixed current email and empty new text, and an emitter that
 * ignores every intent.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit.email

import androidx.compose.runtime.Composable

@Composable
fun EmailScreenPreview() {
    Root(
        state = State(
            "preview.user@inbox.example",
            ""
        ),
        emitter = {

        }
    )
}
