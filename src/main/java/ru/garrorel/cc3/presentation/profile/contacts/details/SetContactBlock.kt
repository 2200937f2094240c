/*
 * Stores the contact details, which are the triple's first element, on the view model's _contact
 * field. The labels and notes in the triple are not used here.
 */
package ru.garrorel.cc3.presentation.profile.contacts.details

import ru.garrorel.cc3.domain.base.entities.profile.ContactDetails
import ru.garrorel.cc3.domain.base.entities.profile.ContactLabel
import ru.garrorel.cc3.domain.base.entities.profile.ContactNote

class SetContactBlock(
    private val model: ContactDetailsViewModel
) : suspend (Triple<ContactDetails, List<ContactLabel>, List<ContactNote>>) -> Unit {
    override suspend fun invoke(p1: Triple<ContactDetails, List<ContactLabel>, List<ContactNote>>) {
        model._contact = p1.first
    }
}
