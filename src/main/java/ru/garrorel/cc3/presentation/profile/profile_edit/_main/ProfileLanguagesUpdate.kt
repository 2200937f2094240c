/*
 * Replaces the consultation language list in the view model's stored _profile. If that profile is
 * null, it stays null.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit._main

import ru.garrorel.cc3.domain.base.entities.region.Language

internal class ProfileLanguagesUpdate(
    private val model: ProfileEditViewModel
) {

    suspend operator fun invoke(
        languages: List<Language>
    ) {
        model._profile = model._profile?.copy(consultationLanguages = languages)
    }
}
