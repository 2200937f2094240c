/*
 * Builds the success-navigation effect carrying the email from the registration data given at
 * construction; the state is ignored.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

import ru.garrorel.cc3.domain.base.entities.auth.RegistrationData

internal class NavigateToSuccessEffectMapper(private val data: RegistrationData) : (State) -> Effect {
    override fun invoke(current: State): Effect {
        return Effect.NavigateToSuccessEffect(data.email)
    }
}
