/*
 * Builds contact details from the view model's current state and hands them to the edit use case,
 * returning that use case's flow. The contact's own fields are copied, and the labels are replaced
 * by the ids of the ones the user selected.
 */
package ru.garrorel.cc3.presentation.profile.contacts.labels

import kotlinx.coroutines.flow.Flow
import ru.garrorel.cc3.domain.base.entities.profile.ContactDetails
import ru.garrorel.cc3.domain.profile.contacts.EditContactDetailsUseCase

class ContactEditConfirmHandler(
    private val viewModel: ContactLabelsViewModel,
    private val editContactDetailsUseCase: EditContactDetailsUseCase,
) : suspend (Intent.ClickButtonConfirmIntent) -> Flow<Unit> {
    override suspend fun invoke(intent: Intent.ClickButtonConfirmIntent): Flow<Unit> =
        with(viewModel.currentState) {
            // Arguments are positional, so their order must match the ContactDetails constructor.
            val details = ContactDetails(
                contact.id,
                contact.surname,
                contact.name,
                contact.patronymic,
                contact.email,
                contact.phone,
                contact.birthday,
                contact.gender,
                contact.telegram,
                contact.whatsApp,
                contact.viber,
                contact.notes,
                contact.isActive,
                labels.filter(State.LabelViewObject::isSelected).map(State.LabelViewObject::id),
            )
            editContactDetailsUseCase(details)
        }
}
