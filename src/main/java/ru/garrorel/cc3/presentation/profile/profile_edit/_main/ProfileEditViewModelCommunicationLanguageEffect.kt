/*
 * Builds a communication-language navigation effect whose id is read from _profile and is null
 * when _profile or its communicationLanguage is null.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit._main

internal class ProfileEditViewModelCommunicationLanguageEffect(
    private val viewModel: ProfileEditViewModel
): (State) -> Effect {

    override fun invoke(
        state: State
    ): Effect =
        Effect.NavigateToCommunicationLanguagesEffect(
            languageId = viewModel._profile?.communicationLanguage?.id
        )
}
