/*
 * Reducer that shows the dialog and stores the deep link built from the profile id, keeping the
 * other state fields; the link is rebuilt on every invocation.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.options

import ru.garrorel.cc3.domain.base.entities.profile.Profile

/**
 * Opens the QR dialog with the profile's personal registration link.
 */
internal class ClickButtonQRProfileState(
    private val model: RegistrationOptionsViewModel,
    private val profile: Profile,
) : (State) -> State {
    override fun invoke(state: State): State = state.copy(
        isDialogVisible = true,
        link = model.createDeepLink(profile.id.toString())
    )
}
