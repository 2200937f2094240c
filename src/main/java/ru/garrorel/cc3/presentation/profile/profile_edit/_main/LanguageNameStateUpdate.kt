/*
 * Reducer that stores only the language's name, not the Language itself, in the profile's
 * communicationLanguage field of State.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit._main

import ru.garrorel.cc3.domain.base.entities.region.Language

internal class LanguageNameStateUpdate(
    private val language: Language
) : (State) -> State {

    override fun invoke(
        state: State
    ): State {
        return state.copy(profile = state.profile.copy(communicationLanguage = language.name))
    }
}
