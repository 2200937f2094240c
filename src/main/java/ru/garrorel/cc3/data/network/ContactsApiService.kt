package ru.garrorel.cc3.data.network

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import ru.garrorel.cc3.data.network.bodies.AddContactDetailsBody
import ru.garrorel.cc3.data.network.bodies.AddContactLabelBody
import ru.garrorel.cc3.data.network.bodies.AddContactNoteBody
import ru.garrorel.cc3.data.network.bodies.EditContactBody
import ru.garrorel.cc3.data.network.responses.Response
import ru.garrorel.cc3.data.network.responses.profile.ContactDetailsResponse
import ru.garrorel.cc3.data.network.responses.profile.ContactLabelResponse
import ru.garrorel.cc3.data.network.responses.profile.ContactListResponse
import ru.garrorel.cc3.data.network.responses.profile.ContactNoteResponse

/**
 * Retrofit API service for contacts.
 */
interface ContactsApiService {

    /**
     * Создание контакта.
     */
    @POST("v1/account/contacts")
    suspend fun addContact(
        @Header("Authorization") sessionToken: String,
        @Body body: AddContactDetailsBody
    ): Response<ContactDetailsResponse>

    /**
     * Создание метки.
     */
    @POST("v1/account/contacts/labels")
    suspend fun addContactLabel(
        @Header("Authorization") sessionToken: String,
        @Body body: AddContactLabelBody
    ): Response<ContactLabelResponse>

    /**
     * Создание заметки у контакта.
     */
    @POST("v1/account/contacts/{contactId}/interactions")
    suspend fun addContactNote(
        @Header("Authorization") sessionToken: String,
        @Path("contactId") id: Long,
        @Body body: AddContactNoteBody
    ): Response<ContactNoteResponse>

    /**
     * Редактирование контакта.
     */
    @PATCH("v1/account/contacts/{id}")
    suspend fun editContactDetails(
        @Header("Authorization") sessionToken: String,
        @Path("id") id: Long,
        @Body body: EditContactBody
    )

    /**
     * Получение данных контакта по id.
     */
    @GET("v1/account/contacts/{id}")
    suspend fun getContactDetails(
        @Header("Authorization") sessionToken: String,
        @Path("id") id: Long
    ): Response<ContactDetailsResponse>

    /**
     * Получение списка меток.
     */
    @GET("v1/account/contacts/labels")
    suspend fun getContactLabels(
        @Header("Authorization") sessionToken: String
    ): Response<List<ContactLabelResponse>>

    /**
     * Получение списка заметок у контакта.
     */
    @GET("v1/account/contacts/{contactId}/interactions")
    suspend fun getContactNotes(
        @Header("Authorization") sessionToken: String,
        @Path("contactId") id: Long
    ): Response<List<ContactNoteResponse>>

    /**
     * Получение списка контактов.
     */
    @GET("v1/account/contacts")
    suspend fun getContacts(
        @Header("Authorization") sessionToken: String
    ): Response<ContactListResponse>

}
