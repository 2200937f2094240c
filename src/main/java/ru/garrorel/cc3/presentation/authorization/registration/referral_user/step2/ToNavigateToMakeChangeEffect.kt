/*
 * Builds the make-change navigation effect from the captured registration data and ignores the
 * state.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step2

import ru.garrorel.cc3.domain.base.entities.auth.RegistrationData

internal class ToNavigateToMakeChangeEffect(
    private val data: RegistrationData
) : (State) -> Effect {
    override fun invoke(state: State): Effect {
        // The arguments are positional, so their order must match the parameters of
        // NavigateToMakeChangeEffect, from surname through city and then the last value.
        return Effect.NavigateToMakeChangeEffect(
            data.surname,
            data.name,
            data.patronymic,
            data.email,
            data.phone,
            data.birthday,
            data.gender,
            data.countryId,
            data.city,
            ""
        )
    }
}
