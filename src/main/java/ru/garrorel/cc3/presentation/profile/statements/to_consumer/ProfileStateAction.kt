/*
 * Reducer that copies the stored profile into the form.
 */
package ru.garrorel.cc3.presentation.profile.statements.to_consumer

import ru.garrorel.cc3.domain.base.entities.profile.Profile

/**
 * Fills the read-only personal and contact fields from the stored profile.
 */
internal class ProfileStateAction(private val profile: Profile) : (State) -> State {
    /**
     * coralId is the numeric profile id turned into text; the other listed fields are copied as
     * they are, and fields not listed keep their state values.
     */
    override fun invoke(state: State) = state.copy(
        name = profile.name,
        surname = profile.surname,
        patronymic = profile.patronymic,
        coralId = profile.id.toString(),
        email = profile.email,
        phoneNumber = profile.phoneNumber,
    )
}
