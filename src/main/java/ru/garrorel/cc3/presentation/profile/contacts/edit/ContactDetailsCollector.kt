/*
 * Turns each value from a contact-details flow into a screen state update. Each value is cast to
 * ContactDetails and copied field by field into a State.ContactViewObject. Both objects go to
 * ContactDetailsStateLambda, and the pair that viewModel.state builds from it is emitted
 * downstream, one pair per source value.
 */
package ru.garrorel.cc3.presentation.profile.contacts.edit

import kotlinx.coroutines.flow.FlowCollector
import ru.garrorel.cc3.domain.base.entities.profile.ContactDetails

class ContactDetailsCollector<T>(
    private val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: ContactEditViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // T is unchecked here, so a value that is not a ContactDetails throws ClassCastException.
        // A birthday such as "1990-05-12" is stored as "1990.05.12".
        val contactDetails = value as ContactDetails
        // Every hyphen in birthday becomes a dot, not only the first.
        val contactViewObject = State.ContactViewObject(
            id = contactDetails.id,
            surname = contactDetails.surname,
            patronymic = contactDetails.patronymic,
            email = contactDetails.email,
            phone = contactDetails.phone,
            birthday = contactDetails.birthday.replace("-", "."),
            gender = contactDetails.gender,
            telegram = contactDetails.telegram,
            whatsApp = contactDetails.whatsApp,
            viber = contactDetails.viber,
            notes = contactDetails.notes,
            labels = contactDetails.labels,
        )
        downstream.emit(viewModel.state(ContactDetailsStateLambda(contactDetails, contactViewObject)))
    }
}
