/*
 * Builds a consultation-languages navigation effect from the profile given at construction,
 * passing each language's id in list order, so no languages gives an empty list.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit._main

import ru.garrorel.cc3.domain.base.entities.profile.Profile

internal class ProfileEditViewModelConsultationLanguagesEffect(
    private val profile: Profile
): (State) -> Effect {

    override fun invoke(
        state: State
    ): Effect =
        Effect.NavigateToConsultationLanguagesEffect(
            languageIds = profile.consultationLanguages.map { it.id }
        )
}
