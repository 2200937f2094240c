/*
 * Builds the success navigation effect from the email in the captured registration data. The
 * current state is not read.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step2

import ru.garrorel.cc3.domain.base.entities.auth.RegistrationData

internal class ToNavigateToSuccessEffect(
    private val data: RegistrationData
) : (State) -> Effect {

    override fun invoke(state: State): Effect {
        return Effect.NavigateToSuccessEffect(data.email)
    }
}
