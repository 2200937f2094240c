/*
 * Renders Root in the IDE preview with two sample languages, one checked, the accept button
 * enabled and no cover, so the loaded layout is shown.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit.consultation_languages

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
fun ConsultationLanguagesScreenPreview() {
    val languages = listOf(
        State.ConsultationLanguageViewObject(
            id = "ru",
            name = "Русский",
            isChecked = true
        ),
        State.ConsultationLanguageViewObject(
            id = "en",
            name = "Английский",
            isChecked = false
        ),
    )
    // The emitter is a no-op, so intents from taps in the preview go nowhere.
    Root(
        state = State(
            languages = languages,
            isAcceptButtonEnable = true,
            coverState = null
        ),
        emitter = {}
    )
}
