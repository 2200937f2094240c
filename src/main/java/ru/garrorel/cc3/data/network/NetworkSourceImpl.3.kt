package ru.garrorel.cc3.data.network

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.koin.core.annotation.Single
import ru.garrorel.cc3.data.network.mappers.map
import ru.garrorel.cc3.domain.base.entities.profile.Contact
import ru.garrorel.cc3.domain.base.entities.profile.ContactDetails
import ru.garrorel.cc3.domain.base.entities.profile.ContactLabel
import ru.garrorel.cc3.domain.base.entities.profile.ContactNote
import ru.garrorel.cc3.domain.base.entities.profile.Privacy
import ru.garrorel.cc3.domain.base.sources.NetworkSource

/**
 * Each method returns a cold flow: the request is sent again on every collection and emits exactly
 * one value. A failed call reaches the collector as an exception with nothing emitted.
 */
@Single
class NetworkSourceImpl(private val apiService: ApiService) : NetworkSource {

    override fun deleteGroupReceiverById(
        sessionToken: String,
        memberId: Long
    ): Flow<Unit> = flow {
        apiService.deleteGroupReceiverById(
            sessionToken.toAuthorization(),
            memberId
        )
        // Emitted only after the delete call returns, so collectors can take Unit as confirmation
        // that the call did not throw.
        emit(Unit)
    }

    override fun getPrivacy(sessionToken: String): Flow<Privacy> = flow {
        emit(
            apiService.getPrivacy(
                sessionToken.toAuthorization()
            ).data.map()
        )
    }

    /**
     * Same rule as the delete: Unit follows the update call and never precedes it.
     */
    override fun updatePrivacy(sessionToken: String, privacy: Privacy): Flow<Unit> = flow {
        apiService.updatePrivacy(
            sessionToken.toAuthorization(),
            privacy.map()
        )
        emit(Unit)
    }

    /**
     * Contacts are mapped one by one in the order they arrive; an empty list emits an empty list.
     */
    override fun getContacts(sessionToken: String): Flow<List<Contact>> = flow {
        emit(
            apiService.getContacts(
                sessionToken.toAuthorization()
            ).data.contacts.map { contact -> contact.map() }
        )
    }

    override fun getContactDetails(
        sessionToken: String,
        memberId: Long
    ): Flow<ContactDetails> = flow {
        emit(
            apiService.getContactDetails(
                sessionToken.toAuthorization(),
                memberId
            ).data.map()
        )
    }

    override fun addContact(
        sessionToken: String,
        contactDetails: ContactDetails
    ): Flow<ContactDetails> = flow {
        // The emitted details come from the response, not from the argument passed in.
        emit(
            apiService.addContact(
                sessionToken.toAuthorization(),
                contactDetails.map()
            ).data.map()
        )
    }

    override fun getContactLabels(sessionToken: String): Flow<List<ContactLabel>> = flow {
        emit(
            apiService.getContactLabels(
                sessionToken.toAuthorization()
            ).data.map { it.map() }
        )
    }

    override fun addContactLabel(
        sessionToken: String,
        contactLabel: ContactLabel
    ): Flow<ContactLabel> = flow {
        emit(
            apiService.addContactLabel(
                sessionToken.toAuthorization(),
                contactLabel.map()
            ).data.map()
        )
    }

    override fun editContactDetails(
        sessionToken: String,
        contactDetails: ContactDetails
    ): Flow<Unit> = flow {
        apiService.editContactDetails(
            sessionToken.toAuthorization(),
            contactDetails.map()
        )
        emit(Unit)
    }

    override fun getContactNotes(
        sessionToken: String,
        memberId: Long
    ): Flow<List<ContactNote>> = flow {
        emit(
            apiService.getContactNotes(
                sessionToken.toAuthorization(),
                memberId
            ).data.map { contactNote -> contactNote.map() }
        )
    }
}
