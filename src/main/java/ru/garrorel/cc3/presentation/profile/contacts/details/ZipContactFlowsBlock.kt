/*
 * Builds a contact copy from the view model's current state, not from the passed state, with the
 * intent's active flag.
 */
package ru.garrorel.cc3.presentation.profile.contacts.details

import kotlinx.coroutines.flow.Flow
import ru.garrorel.cc3.domain.base.entities.profile.ContactDetails
import ru.garrorel.cc3.domain.base.entities.profile.ContactLabel
import ru.garrorel.cc3.domain.base.entities.profile.ContactNote
import ru.garrorel.cc3.domain.base.extensions.zip
import ru.garrorel.cc3.domain.profile.contacts.GetContactDetailsUseCase
import ru.garrorel.cc3.domain.profile.contacts.GetContactLabelsUseCase
import ru.garrorel.cc3.domain.profile.contacts.GetContactNotesUseCase

class ZipContactFlowsBlock(
    private val getContactDetailsUseCase: GetContactDetailsUseCase,
    private val model: ContactDetailsViewModel,
    private val getContactLabelsUseCase: GetContactLabelsUseCase,
    private val getContactNotesUseCase: GetContactNotesUseCase
) : suspend (Unit) -> Flow<Triple<ContactDetails, List<ContactLabel>, List<ContactNote>>> {
    override suspend fun invoke(
        p1: Unit
    ): Flow<Triple<ContactDetails, List<ContactLabel>, List<ContactNote>>> {
        // The id is read from the model each time this block is invoked, not when the block is
        // constructed.
        val detailsFlow: Flow<ContactDetails> = getContactDetailsUseCase(model._contactId)
        val labelsFlow: Flow<List<ContactLabel>> = getContactLabelsUseCase()
        val notesFlow: Flow<List<ContactNote>> = getContactNotesUseCase(model._contactId)
        // Notes are wrapped before zipping, so a triple's notes list holds at most two items.
        return zip(
            detailsFlow, labelsFlow, TakeLastFlow(notesFlow),
        )
    }
}
