/*
 * Stores each received profile in the view model's _profile, where the communication-language
 * effect later reads it.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit._main

import ru.garrorel.cc3.domain.base.entities.profile.Profile

internal class ProfileEditViewModelSaveProfileLambda(
    private val viewModel: ProfileEditViewModel
): suspend (Profile) -> Unit {

    override suspend fun invoke(value: Profile) {
        viewModel._profile = value
    }
}
