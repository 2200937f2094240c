/*
 * Writes the chosen communication language into the view model's stored _profile. If that profile
 * is null, it stays null.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit._main

import ru.garrorel.cc3.domain.base.entities.region.Language

internal class ProfileLanguageUpdate(
    private val model: ProfileEditViewModel
) {

    suspend operator fun invoke(
        language: Language
    ) {
        model._profile = model._profile?.copy(communicationLanguage = language)
    }
}
