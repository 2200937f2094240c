/*
 * Reducer that copies eight contact fields from a loaded SupportContacts into the state: email,
 * both hotlines, mobile, the messenger fields and the schedule. Because copy keeps every other
 * field as it was, coverState is left alone here.
 */
package ru.garrorel.cc3.presentation.support._main

import ru.garrorel.cc3.domain.base.entities.profile.SupportContacts

internal class SupportContactsStateUpdate(
    private val contacts: SupportContacts
) : (State) -> State {
    override fun invoke(state: State): State =
        state.copy(
            email = contacts.email,
            primaryHotline = contacts.primaryHotline,
            secondaryHotline = contacts.secondaryHotline,
            mobilePhone = contacts.mobilePhone,
            telegram = contacts.telegram,
            telegramBot = contacts.telegramBot,
            whatsApp = contacts.whatsApp,
            workSchedule = contacts.workSchedule,
        )
}
