/*
 * Maps each loaded triple of contact, all labels and notes into one state update. It builds the
 * contact view object and converts labels and notes with the view model's toObject extensions. It
 * keeps only the labels the contact lists and emits the pair viewModel.state returns for a
 * ContactStateUpdate, so every triple from the source yields exactly one emission downstream.
 */
package ru.garrorel.cc3.presentation.profile.contacts.details

import kotlinx.coroutines.flow.FlowCollector
import ru.garrorel.cc3.domain.base.entities.profile.ContactDetails
import ru.garrorel.cc3.domain.base.entities.profile.ContactLabel
import ru.garrorel.cc3.domain.base.entities.profile.ContactNote
import ru.garrorel.cc3.presentation.base.utils.UiText

class ContactDetailsStateCollector(
    private val collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>,
    private val viewModel: ContactDetailsViewModel
) : FlowCollector<Triple<ContactDetails, List<ContactLabel>, List<ContactNote>>> {

    override suspend fun emit(value: Triple<ContactDetails, List<ContactLabel>, List<ContactNote>>) {
        val contact = value.first
        // The birthday swaps every hyphen for a dot, so YYYY-MM-DD becomes YYYY.MM.DD. Notes
        // always start empty here, and each messenger flag is true only when its handle is
        // non-empty.
        val details = State.ContactViewObject(
            id = contact.id,
            fullName = if (contact.surname.isNotEmpty()) {
                "${contact.surname} ${contact.name}"
            } else {
                // With an empty surname the bare name is used, which avoids a leading space;
                // otherwise the surname comes first.
                contact.name
            },
            email = UiText(contact.email),
            phone = UiText(contact.phone),
            birthday = contact.birthday.replace('-', '.'),
            gender = contact.gender,
            notes = "",
            labels = contact.labels,
            isActive = contact.isActive,
            isTelegramEnable = contact.telegram.isNotEmpty(),
            isWhatsappEnable = contact.whatsApp.isNotEmpty(),
            isViberEnable = contact.viber.isNotEmpty()
        )
        // Keep only the labels assigned to this contact.
        val labels = value.second.map { with(viewModel) { it.toObject() } }.filter {
            // A label whose id the contact does not list is dropped, so an empty contact.labels
            // leaves no labels at all.
            contact.labels.contains(it.id)
        }
        // Notes are not filtered: every note is converted and kept in source order.
        val notes = value.third.map { with(viewModel) { it.toObject() } }
        collector.emit(viewModel.state(ContactStateUpdate(details, labels, notes)))
    }
}
