/*
 * One-shot effects the screen emits: a chosen-language result, an app restart or back navigation.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit.communication_languages

sealed class Effect {

    data class SendResultEffect(
        val communicationLanguage: String
    ) : Effect()

    data object RestartAppEffect : Effect()

    data object NavigateBackEffect : Effect()
}
