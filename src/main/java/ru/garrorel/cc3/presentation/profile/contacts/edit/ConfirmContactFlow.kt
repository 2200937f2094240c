/*
 * Builds a ContactDetails from the view model's current state and contact id, passes it to either
 * the add or the edit use case, and turns each value that use case's flow emits into a send-result
 * effect followed by a navigate-back effect. The resulting flow is then wrapped with
 * unauthorized-error handling and loading indication, each given an action bound to the same view
 * model. All input is read from the view model when invoke runs, so later state changes do not
 * affect the request.
 */
package ru.garrorel.cc3.presentation.profile.contacts.edit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transform
import ru.garrorel.cc3.domain.base.entities.profile.ContactDetails
import ru.garrorel.cc3.domain.profile.contacts.AddContactDetailsUseCase
import ru.garrorel.cc3.domain.profile.contacts.EditContactDetailsUseCase
import ru.garrorel.cc3.presentation.base.extensions.handleUnauthorizedError
import ru.garrorel.cc3.presentation.base.extensions.indicateLoading

internal class ConfirmContactFlow(
    private val viewModel: ContactEditViewModel,
    private val addContactDetailsUseCase: AddContactDetailsUseCase,
    private val editContactDetailsUseCase: EditContactDetailsUseCase,
) {
    @Suppress("UNUSED_PARAMETER")
    suspend operator fun invoke(
        intent: Intent.ClickButtonConfirmIntent,
    ): Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
        // An empty birthday falls back to a fixed date; otherwise dots become dashes, so
        // "01.02.1990" is sent as "01-02-1990".
        val birthday = if (viewModel.currentState.contact.birthday.isEmpty()) {
            "1970-01-01"
        } else {
            viewModel.currentState.contact.birthday.replace(".", "-")
        }
        // A contact id of -1 marks a contact that is being created
        val phoneNumber = if (viewModel._contactId != -1L) {
            viewModel.currentState.contact.phone
        } else {
            // For a new contact the phone comes from the separately held phone number, country
            // code first, then the number.
            viewModel._phoneNumber?.countryCode + viewModel._phoneNumber?.number
        }

        // The name is taken from nameState.text rather than the contact, gender falls back to "M"
        // when empty, and isActive is always true.
        val contact = ContactDetails(
            id = viewModel._contactId,
            surname = viewModel.currentState.contact.surname,
            name = viewModel.currentState.nameState.text,
            patronymic = viewModel.currentState.contact.patronymic,
            email = viewModel.currentState.contact.email,
            phone = phoneNumber,
            birthday = birthday,
            gender = viewModel.currentState.contact.gender.ifEmpty { "M" },
            telegram = viewModel.currentState.contact.telegram,
            whatsApp = viewModel.currentState.contact.whatsApp,
            viber = viewModel.currentState.contact.viber,
            notes = viewModel.currentState.contact.notes,
            isActive = true,
            labels = viewModel.currentState.contact.labels,
        )
        // The same id check as for the phone picks creation for -1 and editing for any other id.
        val contactFlow = if (viewModel._contactId == -1L) {
            addContactDetailsUseCase.invoke(contact)
        } else {
            editContactDetailsUseCase.invoke(contact)
        }

        // Every result of the use case is turned into two effects in a row
        return contactFlow
            .transform {
                emit(viewModel.effect(SendResultEffectMapper))
                emit(viewModel.effect(NavigateBackOnSuccessMapper))
            }
            .handleUnauthorizedError(RestartAppEffectAction(viewModel))
            .indicateLoading(LoadingIndicatorAction(viewModel))
    }
}
