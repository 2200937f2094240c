/*
 * Implements NetworkSource over ApiService. Each method returns a cold flow that, once collected,
 * turns the session token into a bearer header with toAuthorization, calls one or more suspend
 * endpoints, converts the response payload to domain types with the imported map extensions, and
 * emits the result. Nothing is sent until a collector starts, and every new collection repeats the
 * request; an exception from a call reaches the collector in place of an emission. Most methods
 * emit once, but downloadFile forwards a stream of progress pairs, the recommendation getters can
 * finish without a value, and several methods pass their work to helpers that receive this
 * instance or the active collector. Browser-initiated downloads go through the system
 * DownloadManager rather than ApiService.
 */
package ru.garrorel.cc3.data.network

import android.app.DownloadManager
import android.content.ContentResolver
import android.net.Uri
import android.os.Environment
import java.io.InputStream
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.koin.core.annotation.Single
import ru.garrorel.cc3.data.network.bodies.AddBonusTransferBody
import ru.garrorel.cc3.data.network.bodies.AddCodePasswordBody
import ru.garrorel.cc3.data.network.bodies.AddRecommendedLinkBody
import ru.garrorel.cc3.data.network.bodies.AddRecommendedProductBody
import ru.garrorel.cc3.data.network.bodies.ChangeCartQuantityBody
import ru.garrorel.cc3.data.network.bodies.ChangeProductFavoriteBody
import ru.garrorel.cc3.data.network.bodies.ChangeStatusToConsumerBody
import ru.garrorel.cc3.data.network.bodies.ChangeStatusToDistributorBody
import ru.garrorel.cc3.data.network.bodies.CheckCodePasswordBody
import ru.garrorel.cc3.data.network.bodies.LoginBody
import ru.garrorel.cc3.data.network.bodies.VerifyCodeBody
import ru.garrorel.cc3.data.network.mappers.map
import ru.garrorel.cc3.data.network.utils.downloadFile
import ru.garrorel.cc3.domain.base.entities.auth.RegistrationData
import ru.garrorel.cc3.domain.base.entities.cart.Cart
import ru.garrorel.cc3.domain.base.entities.cart.CartQuantity
import ru.garrorel.cc3.domain.base.entities.cart.Recommendation
import ru.garrorel.cc3.domain.base.entities.catalog.OfficeAvailability
import ru.garrorel.cc3.domain.base.entities.catalog.ProductDetails
import ru.garrorel.cc3.domain.base.entities.catalog.Section
import ru.garrorel.cc3.domain.base.entities.common.CoralPrice
import ru.garrorel.cc3.domain.base.entities.common.GroupReceiver
import ru.garrorel.cc3.domain.base.entities.common.Office
import ru.garrorel.cc3.domain.base.entities.common.Product
import ru.garrorel.cc3.domain.base.entities.common.WebViewData
import ru.garrorel.cc3.domain.base.entities.favorites.ProductFavorite
import ru.garrorel.cc3.domain.base.entities.main.MainBlock
import ru.garrorel.cc3.domain.base.entities.profile.BonusAccount
import ru.garrorel.cc3.domain.base.entities.profile.ConsultantDetails
import ru.garrorel.cc3.domain.base.entities.profile.Contact
import ru.garrorel.cc3.domain.base.entities.profile.ContactDetails
import ru.garrorel.cc3.domain.base.entities.profile.ContactLabel
import ru.garrorel.cc3.domain.base.entities.profile.ContactNote
import ru.garrorel.cc3.domain.base.entities.profile.DeliveryOption
import ru.garrorel.cc3.domain.base.entities.profile.Directory
import ru.garrorel.cc3.domain.base.entities.profile.Notification
import ru.garrorel.cc3.domain.base.entities.profile.Order
import ru.garrorel.cc3.domain.base.entities.profile.OrderDetails
import ru.garrorel.cc3.domain.base.entities.profile.Privacy
import ru.garrorel.cc3.domain.base.entities.profile.Profile
import ru.garrorel.cc3.domain.base.entities.profile.Recipient
import ru.garrorel.cc3.domain.base.entities.profile.Subscription
import ru.garrorel.cc3.domain.base.entities.profile.SupportContacts
import ru.garrorel.cc3.domain.base.entities.profile.TransferAccount
import ru.garrorel.cc3.domain.base.entities.profile.TransferBalance
import ru.garrorel.cc3.domain.base.entities.region.Delivery
import ru.garrorel.cc3.domain.base.entities.region.DeliveryId
import ru.garrorel.cc3.domain.base.entities.region.Language
import ru.garrorel.cc3.domain.base.sources.NetworkSource

@Single
internal class NetworkSourceImpl(
    internal val apiService: ApiService,
    internal val contentResolver: ContentResolver,
    internal val downloadManager: DownloadManager,
) : NetworkSource {

    /**
     * AUTH_PREFIX ends with a space, so toAuthorization can prepend it to the raw token with no
     * separator of its own.
     */
    companion object {
        /** Значение, которе ожидает сервер для идентификации пола пользователя */
        private const val GENDER_FEMALE = "F"
        private const val GENDER_MALE = "M"
        private const val GENDER_NON_BINARY = "O"
        private const val AUTH_PREFIX = "Bearer "
    }

    /**
     * The common shape starts here: toAuthorization runs inside the block, so the header is
     * rebuilt on each collection, and emit happens only after both the call and the mapping have
     * returned.
     */
    override fun getSession(sessionToken: String) = flow {
        val data = apiService.getSession(
            sessionToken = sessionToken.toAuthorization()
        ).data.map()

        emit(data)
    }

    override fun openSession(
        deliveryId: DeliveryId,
        languageId: String,
        uuid: String,
        applicationToken: String,
        notificationToken: String?,
    ) = flow {
        // The block's own FlowCollector is passed as the first argument, so any emission comes
        // from openSessionFlow, not from this block. A null notificationToken is turned into an
        // empty string by orEmpty() before the helper sees it.
        openSessionFlow(this, this@NetworkSourceImpl, applicationToken, deliveryId, languageId, uuid, notificationToken.orEmpty())
    }

    /**
     * The helper's flow is returned directly, without wrapping it in a new flow. Its arguments
     * come in a different order from this override's parameters (languageId, deliveryId,
     * sessionToken), so reordering here would mix up same-typed Strings.
     */
    override fun updateSession(sessionToken: String, languageId: String, deliveryId: DeliveryId) =
        updateSessionFlow(languageId, deliveryId, sessionToken)

    /**
     * The response is discarded. Unit is emitted only after the call returns, so a collector
     * receives Unit on success and the exception on failure.
     */
    override fun closeSession(sessionToken: String) = flow {
        apiService.closeSession(sessionToken.toAuthorization())
        emit(Unit)
    }

    override fun updateNotificationToken(sessionToken: String, notificationToken: String) =
        updateNotificationTokenFlow(notificationToken, sessionToken)

    /**
     * The login and password go into LoginBody unchanged. The emitted value is whatever the data
     * mapper builds from the reply.
     */
    override fun login(sessionToken: String, login: String, password: String) = flow {
        val data = apiService.login(
            sessionToken = sessionToken.toAuthorization(),
            body = LoginBody(
                login = login,
                password = password,
            ),
        ).data.map()

        emit(data)
    }

    /**
     * This is one of the calls sent without a session token. The response is ignored, so the
     * collector sees either Unit or the exception thrown by the call.
     */
    override fun checkEmailDuplicates(email: String, countryId: String) = flow {
        apiService.checkEmailDuplicates(
            email = email,
            countryId = countryId,
        )

        emit(Unit)
    }

    /**
     * The payload is a list, and each element goes through its own map(), so an empty list from
     * the server is emitted as an empty list.
     */
    override fun getCities(sessionToken: String, query: String, countryId: String) = flow {
        val data = apiService.getCities(
            sessionToken = sessionToken.toAuthorization(),
            query = query,
            countryId = countryId,
        ).data.map { it.map() }

        emit(data)
    }

    override fun getConsultant(
        sessionToken: String,
        memberId: Long?,
        phone: String,
        placeId: String,
        countryId: String,
        city: String,
        languages: List<String>,
    ) = flow {
        // Only memberId is nullable. This method checks none of the filters and forwards them unchanged.
        val data = apiService.getConsultant(
            sessionToken = sessionToken.toAuthorization(),
            memberId = memberId,
            phone = phone,
            placeId = placeId,
            countryId = countryId,
            city = city,
            languages = languages,
        ).data.map()

        emit(data)
    }


    /**
     * This delegates to a helper whose parameter order differs (registrationData, timeZone,
     * sessionToken). The Flow<Int> it returns is passed straight to the caller.
     */
    override fun register(sessionToken: String, timeZone: Long, registrationData: RegistrationData): Flow<Int> =
        registerFlow(registrationData, timeZone, sessionToken)

    override fun getProfile(sessionToken: String, locale: Locale): Flow<Profile> =
        flow {
            val response = apiService.getProfile(sessionToken.toAuthorization())
            // The locale is handed to the profile mapper, so the same response can yield
            // differently localized Profile values for different callers.
            emit(response.data.map(locale))
        }

    override fun updateProfile(sessionToken: String, profile: Profile): Flow<Unit> =
        updateProfileFlow(profile, sessionToken)

    override fun uploadAvatar(sessionToken: String, inputStream: InputStream, name: String): Flow<Unit> =
        flow {
            // The call resolves to the four-argument uploadAvatar that takes this instance first,
            // not to this three-parameter override, so it does not recurse. This block emits
            // nothing itself.
            uploadAvatar(this@NetworkSourceImpl, inputStream, name, sessionToken)
        }

    override fun removeProfileAvatar(sessionToken: String): Flow<Unit> =
        flow {
            apiService.removeAvatar(sessionToken.toAuthorization())
            emit(Unit)
        }

    override fun getCommunicationLanguages(sessionToken: String, country: String, locale: Locale): Flow<List<Language>> =
        flow {
            // This method and getConsultationLanguage below have the same shape but call different
            // endpoints. Both pass the country as a plain string and map the list with the
            // caller's locale.
            val response = apiService.getCommunicationLanguages(sessionToken.toAuthorization(), country)
            emit(response.data.map(locale))
        }

    override fun getConsultationLanguage(sessionToken: String, country: String, locale: Locale): Flow<List<Language>> =
        flow {
            val response = apiService.getConsultationLanguages(sessionToken.toAuthorization(), country)
            emit(response.data.map(locale))
        }

    override fun getGroupReceivers(sessionToken: String): Flow<List<GroupReceiver>> =
        flow {
            val response = apiService.getGroupReceivers(sessionToken.toAuthorization())
            emit(response.data.map { it.map() })
        }

    override fun getMemberById(sessionToken: String, id: Long): Flow<GroupReceiver> =
        flow {
            val response = apiService.getMemberById(sessionToken.toAuthorization(), id)
            emit(response.data.map())
        }

    override fun addGroupReceiver(sessionToken: String, receiver: GroupReceiver): Flow<Unit> =
        flow {
            // The collector is not passed explicitly here, so any emission depends on the helper
            // running in this flow's scope with the collector as its implicit receiver.
            addGroupReceiverFlow(receiver, this@NetworkSourceImpl, sessionToken)
        }


    override fun deleteGroupReceiverById(
        sessionToken: String,
        memberId: Long
    ): Flow<Unit> = flow {
        apiService.deleteGroupReceiverById(
            sessionToken.toAuthorization(),
            memberId
        )
        emit(Unit)
    }

    override fun getPrivacy(sessionToken: String): Flow<Privacy> = flow {
        emit(
            apiService.getPrivacy(
                sessionToken.toAuthorization()
            ).data.map()
        )
    }

    override fun updatePrivacy(sessionToken: String, privacy: Privacy): Flow<Unit> =
        updatePrivacyFlow(privacy, sessionToken)

    override fun getContacts(sessionToken: String): Flow<List<Contact>> = flow {
        // The contact list sits one level deeper than usual, under data.contacts, and each element
        // is mapped separately.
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
        // The declared Flow<ContactDetails> is fed only through addContactFlow, which receives
        // this instance so it can use apiService.
        addContactFlow(contactDetails, this@NetworkSourceImpl, sessionToken)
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
        addContactLabelFlow(contactLabel, this@NetworkSourceImpl, sessionToken)
    }

    override fun editContactDetails(
        sessionToken: String,
        contactDetails: ContactDetails
    ): Flow<Unit> = flow {
        // Unlike addContactFlow, editContactDetailsFlow receives the FlowCollector explicitly as
        // its first argument, and emitting Unit is left to that helper.
        editContactDetailsFlow(this, this@NetworkSourceImpl, contactDetails, sessionToken)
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


    override fun addContactNote(
        sessionToken: String,
        memberId: Long,
        contactNote: ContactNote,
    ): Flow<ContactNote> = flow {
        addContactNoteFlow(contactNote, this@NetworkSourceImpl, sessionToken, memberId)
    }

    override fun getStatementsHistory(sessionToken: String) = flow {
        val response = apiService.getStatementsHistory(sessionToken.toAuthorization())
        val result = response.data.map { it.map() }
        emit(result)
    }

    override fun changeStatusToConsumer(
        sessionToken: String,
        timeZone: Long,
    ) = flow {
        // timeZone is the only field in ChangeStatusToConsumerBody. The emitted value is the
        // mapped reply, not Unit.
        val response = apiService.changeStatusToConsumer(
            sessionToken = sessionToken.toAuthorization(),
            body = ChangeStatusToConsumerBody(timeZone = timeZone),
        )
        val result = response.data.map()
        emit(result)
    }

    override fun changeStatusToDistributor(
        sessionToken: String,
        timeZone: Long,
        phoneNumber: String,
        countryId: String,
        city: String,
        street: String,
        zipcode: String,
        iin: String?,
    ) = flow {
        // The body arguments are positional and mostly Strings, so their order must match
        // ChangeStatusToDistributorBody's parameters. A swap would still compile. iin is passed on
        // unchanged.
        val response = apiService.changeStatusToDistributor(
            sessionToken = sessionToken.toAuthorization(),
            body = ChangeStatusToDistributorBody(timeZone, phoneNumber, countryId, city, street, zipcode, iin),
        )
        val result = response.data.map()
        emit(result)
    }

    override fun getDistributorAgreement(sessionToken: String) = flow {
        val response = apiService.getDistributorAgreement(sessionToken.toAuthorization())
        // No mapper is applied here: only the url field of the payload is emitted, so collectors
        // get the raw value the server returned.
        val result = response.data.url
        emit(result)
    }

    override fun getTransferReport(sessionToken: String) = flow {
        val response = apiService.getTransferReport(sessionToken.toAuthorization())
        val result = response.data.map()
        emit(result)
    }

    override fun getTransferRecipient(
        sessionToken: String,
        month: String,
        memberId: Int,
        zoneId: Long,
    ) = flow {
        // The arguments are positional (token, month, memberId, zoneId) and must follow
        // ApiService's parameter order. zoneId is a Long here but a String in the transfer-balance
        // and transfer-account methods.
        val response = apiService.getTransferRecipient(
            sessionToken.toAuthorization(),
            month,
            memberId,
            zoneId,
        )
        val result = response.data.map()
        emit(result)
    }

    /**
     * The zoneId argument is passed to the endpoint's timeZone parameter. The balances sit under
     * data.item, and each one is mapped on its own.
     */
    override fun getTransferBalance(sessionToken: String, zoneId: String): Flow<List<TransferBalance>> = flow {
        emit(
            apiService.getTransferBalance(
                sessionToken = sessionToken.toAuthorization(),
                timeZone = zoneId,
            ).data.item.map {
                it.map()
            }
        )
    }

    /**
     * The !! runs when this method is called, before any flow exists, so a null transferAccount
     * throws NullPointerException at the call site instead of inside collection. The call goes to
     * a three-argument overload whose order is account, zoneId, token.
     */
    override fun addTransferAccount(
        sessionToken: String,
        zoneId: String,
        transferAccount: TransferAccount?,
    ): Flow<Unit> =
        addTransferAccount(transferAccount!!, zoneId, sessionToken)

    override fun getBonusBalance(sessionToken: String): Flow<List<CoralPrice>> = flow {
        emit(
            apiService.getBonusBalance(
                sessionToken = sessionToken.toAuthorization(),
            ).data.map {
                it.map()
            }
        )
    }

    override fun getBonusRecipient(
        sessionToken: String,
        zoneId: String,
        memberId: Int,
        month: String,
    ): Flow<Recipient> = flow {
        emit(
            apiService.getBonusRecipient(
                sessionToken = sessionToken.toAuthorization(),
                memberId = memberId,
            ).data.map()
        )
    }

    override fun addBonusTransfer(
        sessionToken: String,
        id: Int,
        points: Int,
        currency: String,
    ): Flow<Unit> = flow {
        // AddBonusTransferBody takes id, points and currency by position. It is built inside the
        // block, so each collection sends a fresh body.
        val body = AddBonusTransferBody(id, points, currency)
        apiService.addBonusTransfer(
            sessionToken = sessionToken.toAuthorization(),
            body = body,
        )
        emit(Unit)
    }

    override fun changeProductFavorite(sessionToken: String, productId: Long): Flow<ProductFavorite> {
        // Here the body is built once, when the method is called, outside the flow, so
        // re-collecting the same flow resends that same ChangeProductFavoriteBody. The reply is
        // mapped to a ProductFavorite.
        val body = ChangeProductFavoriteBody(productId)
        return flow {
            emit(
                apiService.changeProductFavorite(
                    sessionToken = sessionToken.toAuthorization(),
                    body = body,
                ).data.map()
            )
        }
    }

    
    override fun getFavoriteProducts(sessionToken: String): Flow<List<Product>> {
        // This and the two notification getters below are single-expression variants of the same
        // pattern: one call, each list element mapped, one emission.
        return flow { emit(apiService.getFavoriteProducts(sessionToken.toAuthorization()).data.map { it.map() }) }
    }

    override fun getNotifications(sessionToken: String): Flow<List<Notification>> {
        return flow { emit(apiService.getNotifications(sessionToken.toAuthorization()).data.map { it.map() }) }
    }

    override fun getUnreadNotifications(sessionToken: String): Flow<List<Notification>> {
        return flow { emit(apiService.getUnreadNotifications(sessionToken.toAuthorization()).data.map { it.map() }) }
    }

    override fun markAllNotificationsAsRead(sessionToken: String): Flow<Unit> {
        return flow {
            apiService.markAllNotificationsAsRead(sessionToken.toAuthorization())
            emit(Unit)
        }
    }

    override fun getWebviewData(sessionToken: String, path: String): Flow<WebViewData> {
        return flow { emit(apiService.getWebviewData(sessionToken.toAuthorization(), path).data.map()) }
    }

    override fun downloadFileFromWebView(
        url: String,
        userAgent: String,
        fileName: String,
        mimeType: String
    ): Flow<Unit> = flow {
        // This builds a DownloadManager request that carries the page's MIME type and User-Agent
        // header, writes to fileName in the public Downloads directory, and keeps the notification
        // visible, including after completion. The ID returned by enqueue is dropped, and Unit is
        // emitted as soon as the request is queued, not when the file has arrived.
        val request = DownloadManager.Request(Uri.parse(url))
        request.setMimeType(mimeType)
        request.addRequestHeader("User-Agent", userAgent)
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        downloadManager.enqueue(request)
        emit(Unit)
    }

    override fun getDeliveries(locale: Locale): Flow<Pair<List<Delivery>, List<Delivery>>> {
        // The delivery ID is worked out eagerly at call time from the locale's country via
        // DeliveryId.fromValue, and its enum name is sent. No session token is used. The mapper
        // turns the payload into the pair of delivery lists.
        val deliveryId = DeliveryId.fromValue(locale.country, false).name
        return flow {
            val deliveries = apiService.getDeliveries(deliveryId)
            emit(deliveries.data.map(locale))
        }
    }


    override fun getBonusAccount(sessionToken: String, months: Int): Flow<BonusAccount> = flow {
        val response = apiService.getBonusAccount(sessionToken.toAuthorization(), months)
        emit(response.data.map())
    }

    override fun getOrders(sessionToken: String, fromDate: String): Flow<List<Order>> = flow {
        val response = apiService.getOrders(sessionToken.toAuthorization(), fromDate)
        emit(response.data.map { it.map() })
    }

    override fun getConsultants(sessionToken: String): Flow<List<ConsultantDetails>> = flow {
        val response = apiService.getConsultants(sessionToken.toAuthorization())
        emit(response.data.map { it.map() })
    }

    override fun getSalesOffices(sessionToken: String, locale: Locale): Flow<List<Office>> = flow {
        val response = apiService.getSalesOffices(sessionToken.toAuthorization())
        emit(response.data.map { it.map(locale) })
    }

    override fun getDirectory(sessionToken: String, url: String): Flow<List<Directory>> = flow {
        val response = apiService.getDirectory(sessionToken.toAuthorization(), url)
        // The directory payload is wrapped twice, so the items are read from data.data before each
        // one is mapped.
        emit(response.data.data.map { it.map() })
    }

    override fun searchFiles(sessionToken: String, query: String): Flow<List<Directory>> = flow {
        val response = apiService.searchFiles(sessionToken.toAuthorization(), query)
        emit(response.data.map { it.map() })
    }


    override fun downloadFile(fileUrl: String, outputFilePath: String): Flow<Pair<Long, Long?>> {
        return flow {
            // Re-emits every download progress value into this flow
            val collector = FlowCollector<Pair<Long, Long?>> { emit(it) }
            // Collecting the API flow inside this builder's own coroutine keeps every progress
            // pair in order and in the collector's context. This is the only method here that can
            // emit more than once.
            apiService.downloadFile(fileUrl, outputFilePath).collect(collector)
        }
    }

    override fun getSubscriptions(sessionToken: String): Flow<Subscription> {
        return flow {
            val subscriptions = apiService.getSubscriptions(
                sessionToken.toAuthorization()
            ).data
            emit(subscriptions.map())
        }
    }

    override fun updateSubscriptions(
        sessionToken: String,
        subscription: Subscription
    ): Flow<Unit> {
        return flow {
            // As with addGroupReceiverFlow, the collector is not passed in, so whether Unit
            // reaches the caller depends on the updateSubscriptions helper.
            updateSubscriptions(this@NetworkSourceImpl, subscription, sessionToken)
        }
    }

    override fun getDeliveryCalculation(
        sessionToken: String,
        placeId: String
    ): Flow<List<DeliveryOption>> {
        return flow {
            val options = apiService.getDeliveryCalculation(
                sessionToken.toAuthorization(),
                placeId
            ).data.map { it.map() }
            emit(options)
        }
    }

    override fun getMain(sessionToken: String): Flow<List<MainBlock>> {
        return flow {
            val main = apiService.getMain(sessionToken.toAuthorization())
            // The list of main blocks is converted with a single map() on the whole payload, not
            // one call per element.
            emit(main.data.map())
        }
    }

    override fun addCodePassword(sessionToken: String, code: String): Flow<Unit> {
        return flow {
            // The code-password calls (add, check, reset, verify) ignore their responses and emit
            // Unit only once the server call returns without throwing.
            apiService.addCodePassword(
                sessionToken.toAuthorization(),
                AddCodePasswordBody(code)
            )
            emit(Unit)
        }
    }

    override fun checkCodePassword(
        sessionToken: String,
        code: String,
        time: Long
    ): Flow<Unit> {
        return flow {
            // CheckCodePasswordBody sends the code together with the caller's time value,
            // positionally in that order.
            apiService.checkCodePassword(
                sessionToken.toAuthorization(),
                CheckCodePasswordBody(code, time)
            )
            emit(Unit)
        }
    }


    override fun resetCodePassword(
        sessionToken: String
    ): Flow<Unit> = flow {
        apiService
            .resetCodePassword(sessionToken.toAuthorization())

        emit(Unit)
    }

    override fun verifyCode(
        sessionToken: String,
        code: String
    ): Flow<Unit> = flow {
        apiService.verifyCode(
            sessionToken.toAuthorization(),
            VerifyCodeBody(code)
        )

        emit(Unit)
    }

    override fun recoverPassword(
        sessionToken: String,
        memberId: Int,
        email: String
    ): Flow<Unit> = flow {
        // recoverPasswordFlow receives the collector explicitly. memberId is an Int here, while
        // most other member IDs in this class are Long.
        recoverPasswordFlow(this, this@NetworkSourceImpl, memberId, email, sessionToken)
    }

    override fun getSupportContacts(
        sessionToken: String
    ): Flow<SupportContacts> = flow {
        val contacts = apiService
            .getSupportContacts(sessionToken.toAuthorization())
            .data
            .map()

        emit(contacts)
    }

    /**
     * flowOn affects only the upstream flow returned by the four-argument helper, so the helper's
     * work runs on Dispatchers.Main.immediate. When already on the main thread it starts without
     * redispatching, and the caller's collection context is left unchanged.
     */
    override fun addSupportTicket(
        sessionToken: String,
        title: String,
        body: String,
        filePaths: List<String>
    ): Flow<Unit> =
        addSupportTicket(filePaths, sessionToken, title, body).flowOn(Dispatchers.Main.immediate)

    override fun getOrderDetails(
        sessionToken: String,
        orderId: Long
    ): Flow<OrderDetails> = flow {
        val details = apiService
            .getOrderDetails(sessionToken.toAuthorization(), orderId)
            .data
            .map()

        emit(details)
    }

    /**
     * Cancelling an order, like closeSession, gives the collector only Unit or the call's
     * exception.
     */
    override fun cancelOrder(
        sessionToken: String,
        orderId: Long
    ): Flow<Unit> = flow {
        apiService.cancelOrder(sessionToken.toAuthorization(), orderId)

        emit(Unit)
    }

    override fun getSections(
        sessionToken: String
    ): Flow<List<Section>> = flow {
        val sections = apiService
            .getSections(sessionToken.toAuthorization())
            .data
            .map()

        emit(sections)
    }

    // Loads products, product details, availability and cart quantities from the API
    // and maps them to domain types.

    override fun getProductsByCategory(
        sessionToken: String,
        sectionCode: String
    ): Flow<Pair<String?, List<Product>>> = flow {
        // The mapper turns the whole payload into a pair whose first element may be null,
        // alongside the product list. getProductsByTag below produces the same pair type.
        val response = apiService.getProductsByCategory(
            sessionToken.toAuthorization(),
            sectionCode
        ).data.map()

        emit(response)
    }

    override fun getProductsByTag(
        sessionToken: String,
        tagName: String
    ): Flow<Pair<String?, List<Product>>> = flow {
        val response = apiService.getProductsByTag(
            sessionToken.toAuthorization(),
            tagName
        ).data.map()
        emit(response)
    }

    override fun searchProducts(
        sessionToken: String,
        query: String
    ): Flow<List<Product>> = flow {
        val response = apiService.searchProducts(
            sessionToken.toAuthorization(),
            query
        ).data.map {
            it.map()
        }
        emit(response)
    }

    override fun getProductDetails(
        sessionToken: String,
        productId: Long
    ): Flow<ProductDetails?> = flow {
        // The mapper's result is declared nullable, so this flow can emit null rather than
        // finishing without a value.
        val response = apiService.getProductDetails(
            sessionToken.toAuthorization(),
            productId
        ).data.map()
        emit(response)
    }

    override fun getProductAvailability(
        sessionToken: String,
        productId: Long,
        locale: Locale
    ): Flow<List<OfficeAvailability>> = flow {
        val response = apiService.getProductAvailability(
            sessionToken.toAuthorization(),
            productId
        ).data.map {
            // Each office's availability is mapped with the caller's locale.
            it.map(locale)
        }
        emit(response)
    }

    override fun getCartQuantities(
        sessionToken: String,
    ): Flow<List<CartQuantity>> = flow {
        val response = apiService.getCartQuantities(
            sessionToken.toAuthorization()
        ).data.map {
            it.map()
        }
        emit(response)
    }

    override fun addProductToCart(
        sessionToken: String,
        productId: Long,
        memberId: Long
    ): Flow<List<CartQuantity>> = flow {
        // Two requests run in sequence. First, one unit is added through
        // ChangeCartQuantityBody(memberId, productId, 1); note that memberId comes before
        // productId there. Then the full cart quantities are fetched and emitted. If the add
        // throws, no fetch is made, and the add's own response is never read.
        apiService.addProductToCart(sessionToken.toAuthorization(), ChangeCartQuantityBody(memberId, productId, 1))
        val response = apiService.getCartQuantities(
            sessionToken.toAuthorization()
        ).data.map {
            it.map()
        }
        emit(response)
    }


    // ----------------------------------------- CART -----------------------------------------

    override fun deleteProductsFromCartByMemberId(
        sessionToken: String,
        memberId: Long
    ): Flow<Cart> = flow {
        // The mapper is applied to the whole response, not to a data field, so the endpoint's
        // reply is mapped straight into a Cart.
        emit(
            apiService.deleteProductsFromCartByMemberId(
                sessionToken.toAuthorization(),
                memberId
            ).map()
        )
    }

    /**
     * This delegates to a three-argument overload in the order memberId, productId, sessionToken.
     * Both IDs are Long, so swapping them would still compile.
     */
    override fun deleteProductFromCart(
        sessionToken: String,
        productId: Long,
        memberId: Long
    ): Flow<List<CartQuantity>> =
        deleteProductFromCart(memberId, productId, sessionToken)

    /**
     * The overload takes sessionToken last. The product IDs and the isTransfer flag are passed on
     * unchanged.
     */
    override fun changeTransferCartProducts(
        sessionToken: String,
        memberId: Long,
        products: List<Long>,
        isTransfer: Boolean
    ): Flow<Cart> = changeTransferCartProducts(memberId, products, isTransfer, sessionToken)

    // The mapper gives null for a recommendation without recommender or products; then nothing
    // is emitted.
    override fun addRecommendationLink(sessionToken: String, link: String): Flow<Recommendation> = flow {
        apiService.addRecommendationLink(sessionToken.toAuthorization(), AddRecommendedLinkBody(link)).map()?.let { emit(it) }
    }

    /**
     * This shares addRecommendationLink's null handling, so the flow can complete empty;
     * Flow.first() on it would then throw NoSuchElementException.
     */
    override fun getRecommendation(sessionToken: String): Flow<Recommendation> = flow {
        apiService.getRecommendation(sessionToken.toAuthorization()).map()?.let { emit(it) }
    }

    /**
     * AddRecommendedProductBody is passed as an object reference, not a constructed instance, so
     * every call sends the same body. Only the productId argument tells one product apart from
     * another.
     */
    override fun addRecommendedProduct(sessionToken: String, productId: Long): Flow<Cart> = flow {
        emit(
            apiService.addRecommendedProduct(
                sessionToken.toAuthorization(),
                productId,
                AddRecommendedProductBody
            ).map()
        )
    }

    override fun addAllRecommendedProducts(sessionToken: String): Flow<Cart> = flow {
        emit(
            apiService.addAllRecommendedProducts(
                sessionToken.toAuthorization(),
                AddRecommendedProductBody
            ).map()
        )
    }

    /**
     * Both delete-recommendation calls map the whole response to a Cart, the same way the
     * recommendation add calls do.
     */
    override fun deleteRecommendedProduct(sessionToken: String, productId: Long): Flow<Cart> = flow {
        emit(
            apiService.deleteRecommendedProduct(
                sessionToken.toAuthorization(),
                productId
            ).map()
        )
    }

    override fun deleteAllRecommendedProducts(sessionToken: String): Flow<Cart> = flow {
        emit(apiService.deleteAllRecommendedProducts(sessionToken.toAuthorization()).map())
    }

    /**
     * Because this is a member extension, it can only be called where a NetworkSourceImpl is the
     * receiver in scope. For example, the token "abc" becomes "Bearer abc". The input is not
     * checked, so a token that already starts with the prefix would get it twice.
     */
    internal fun String.toAuthorization(): String {
        return AUTH_PREFIX + this
    }
}
