/*
 * Declares the calls for sessions, catalog, profile, contacts, notifications, cart,
 * recommendations, orders, transfers, status changes and files, each returning a Flow. Every call
 * except openSession, getDeliveries, checkEmailDuplicates, downloadFile and
 * downloadFileFromWebView takes a session token String as its first argument, so a caller needs
 * such a token before using any of the others. Many types here match those of DataBaseSource,
 * DataStoreSource, PlatformSource and MessagingSource, so values can pass between sources. Id and
 * zone types still vary between Int, Long and String from call to call.
 */
package ru.garrorel.cc3.domain.base.sources

import java.io.InputStream
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import ru.garrorel.cc3.domain.base.entities.auth.RegistrationData
import ru.garrorel.cc3.domain.base.entities.auth.Session
import ru.garrorel.cc3.domain.base.entities.cart.Cart
import ru.garrorel.cc3.domain.base.entities.cart.CartQuantity
import ru.garrorel.cc3.domain.base.entities.cart.Recommendation
import ru.garrorel.cc3.domain.base.entities.catalog.OfficeAvailability
import ru.garrorel.cc3.domain.base.entities.catalog.ProductDetails
import ru.garrorel.cc3.domain.base.entities.catalog.Section
import ru.garrorel.cc3.domain.base.entities.common.Consultant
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
import ru.garrorel.cc3.domain.base.entities.profile.TransferReport
import ru.garrorel.cc3.domain.base.entities.profile.statements.Statement
import ru.garrorel.cc3.domain.base.entities.profile.statements.StatementResult
import ru.garrorel.cc3.domain.base.entities.region.City
import ru.garrorel.cc3.domain.base.entities.region.Delivery
import ru.garrorel.cc3.domain.base.entities.region.DeliveryId
import ru.garrorel.cc3.domain.base.entities.region.Language

interface NetworkSource {
    /**
     * Needs no session token and emits a String. notificationToken is the only nullable argument,
     * which matches the String? that MessagingSource.getCachedToken emits.
     */
    fun openSession(
        deliveryId: DeliveryId,
        languageId: String,
        uuid: String,
        applicationToken: String,
        notificationToken: String?,
    ): Flow<String>

    /**
     * Needs no token and emits a pair of Delivery lists. It takes the same Locale type that
     * PlatformSource.getSystemLocale emits.
     */
    fun getDeliveries(locale: Locale): Flow<Pair<List<Delivery>, List<Delivery>>>
    fun getSession(sessionToken: String): Flow<Session>
    fun updateSession(
        sessionToken: String,
        languageId: String,
        deliveryId: DeliveryId,
    ): Flow<Unit>

    fun getWebviewData(
        sessionToken: String,
        path: String,
    ): Flow<WebViewData>

    /**
     * Emits a Session, like getSession. login and password are the same two strings that
     * DataStoreSource.setCredentials stores.
     */
    fun login(
        sessionToken: String,
        login: String,
        password: String,
    ): Flow<Session>

    fun getSections(sessionToken: String): Flow<List<Section>>
    fun getSalesOffices(sessionToken: String, locale: Locale): Flow<List<Office>>
    fun getProductAvailability(
        sessionToken: String,
        productId: Long,
        locale: Locale,
    ): Flow<List<OfficeAvailability>>

    fun getMain(sessionToken: String): Flow<List<MainBlock>>
    /**
     * Both product listing calls emit a pair whose first String may be null, so collectors must
     * handle a null first component.
     */
    fun getProductsByCategory(
        sessionToken: String,
        sectionCode: String,
    ): Flow<Pair<String?, List<Product>>>

    fun getProductsByTag(
        sessionToken: String,
        tagName: String,
    ): Flow<Pair<String?, List<Product>>>

    /**
     * The result is nullable, so a lookup can complete with null instead of an entity.
     */
    fun getProductDetails(
        sessionToken: String,
        productId: Long,
    ): Flow<ProductDetails?>

    fun verifyCode(sessionToken: String, code: String): Flow<Unit>
    /**
     * Needs no token and emits only Unit, so the outcome reaches a caller as normal completion or
     * as a flow error.
     */
    fun checkEmailDuplicates(email: String, countryId: String): Flow<Unit>
    /**
     * memberId is an Int here, while most other calls take Long member ids. Long values above
     * Int.MAX_VALUE do not fit this argument.
     */
    fun recoverPassword(
        sessionToken: String,
        memberId: Int,
        email: String,
    ): Flow<Unit>

    /**
     * Emits an Int. timeZone is passed as a Long, as in both changeStatus calls.
     */
    fun register(
        sessionToken: String,
        timeZone: Long,
        registrationData: RegistrationData,
    ): Flow<Int>

    fun getSubscriptions(sessionToken: String): Flow<Subscription>
    fun getPrivacy(sessionToken: String): Flow<Privacy>
    /**
     * Emits the same Profile type that DataBaseSource.insertProfile stores and that updateProfile
     * sends back.
     */
    fun getProfile(sessionToken: String, locale: Locale): Flow<Profile>
    fun updateProfile(sessionToken: String, profile: Profile): Flow<Unit>
    fun updateSubscriptions(
        sessionToken: String,
        subscription: Subscription,
    ): Flow<Unit>

    fun updatePrivacy(sessionToken: String, privacy: Privacy): Flow<Unit>
    /**
     * Takes an open InputStream, such as one from PlatformSource.openInputStream after a null
     * check. The name is passed separately from the stream.
     */
    fun uploadAvatar(
        sessionToken: String,
        inputStream: InputStream,
        name: String,
    ): Flow<Unit>

    fun removeProfileAvatar(sessionToken: String): Flow<Unit>
    fun closeSession(sessionToken: String): Flow<Unit>
    fun getBonusAccount(sessionToken: String, months: Int): Flow<BonusAccount>
    fun getDirectory(sessionToken: String, url: String): Flow<List<Directory>>
    fun searchFiles(sessionToken: String, query: String): Flow<List<Directory>>
    fun getContactLabels(sessionToken: String): Flow<List<ContactLabel>>
    fun addContactLabel(
        sessionToken: String,
        contactLabel: ContactLabel,
    ): Flow<ContactLabel>

    fun getContacts(sessionToken: String): Flow<List<Contact>>
    fun addContact(
        sessionToken: String,
        contactDetails: ContactDetails,
    ): Flow<ContactDetails>

    fun getContactDetails(
        sessionToken: String,
        memberId: Long,
    ): Flow<ContactDetails>

    fun getContactNotes(sessionToken: String, memberId: Long): Flow<List<ContactNote>>
    fun addContactNote(
        sessionToken: String,
        memberId: Long,
        contactNote: ContactNote,
    ): Flow<ContactNote>

    fun editContactDetails(
        sessionToken: String,
        contactDetails: ContactDetails,
    ): Flow<Unit>

    fun getStatementsHistory(sessionToken: String): Flow<List<Statement>>
    fun getSupportContacts(sessionToken: String): Flow<SupportContacts>
    /**
     * filePaths are plain strings, the same List<String> shape that PlatformSource.getFilesType
     * accepts.
     */
    fun addSupportTicket(
        sessionToken: String,
        title: String,
        body: String,
        filePaths: List<String>,
    ): Flow<Unit>

    fun getNotifications(sessionToken: String): Flow<List<Notification>>
    fun markAllNotificationsAsRead(sessionToken: String): Flow<Unit>
    /**
     * Takes a non-null token String, the type that MessagingSource.subscribeNewOrCachedToken
     * emits.
     */
    fun updateNotificationToken(sessionToken: String, notificationToken: String): Flow<Unit>
    fun getUnreadNotifications(sessionToken: String): Flow<List<Notification>>
    /**
     * Emits the List<CartQuantity> shape that addProductToCart and deleteProductFromCart also emit
     * and that DataBaseSource.replaceCartQuantities accepts.
     */
    fun getCartQuantities(sessionToken: String): Flow<List<CartQuantity>>
    /**
     * One call covers both cases named in changeTransfer, chosen by isTransfer. products holds
     * Long ids, and the result is a full Cart.
     */
    fun changeTransferCartProducts(
        sessionToken: String,
        memberId: Long,
        products: List<Long>,
        isTransfer: Boolean,
    ): Flow<Cart>

    fun getRecommendation(sessionToken: String): Flow<Recommendation>
    /**
     * The recommendation edits each emit the resulting Cart, while getRecommendation and
     * addRecommendationLink emit a Recommendation.
     */
    fun deleteRecommendedProduct(sessionToken: String, productId: Long): Flow<Cart>
    fun addRecommendedProduct(sessionToken: String, productId: Long): Flow<Cart>
    fun addAllRecommendedProducts(sessionToken: String): Flow<Cart>
    fun deleteAllRecommendedProducts(sessionToken: String): Flow<Cart>
    fun addRecommendationLink(sessionToken: String, link: String): Flow<Recommendation>
    /**
     * fromDate is a plain String, so the caller formats the date before the call.
     */
    fun getOrders(sessionToken: String, fromDate: String): Flow<List<Order>>
    fun getOrderDetails(sessionToken: String, orderId: Long): Flow<OrderDetails>
    fun cancelOrder(sessionToken: String, orderId: Long): Flow<Unit>
    /**
     * Both single-product cart edits take productId before memberId. They emit cart quantities
     * rather than a Cart, unlike deleteProductsFromCartByMemberId.
     */
    fun addProductToCart(
        sessionToken: String,
        productId: Long,
        memberId: Long,
    ): Flow<List<CartQuantity>>

    fun deleteProductFromCart(
        sessionToken: String,
        productId: Long,
        memberId: Long,
    ): Flow<List<CartQuantity>>

    fun addBonusTransfer(
        sessionToken: String,
        id: Int,
        points: Int,
        currency: String,
    ): Flow<Unit>

    fun getBonusBalance(sessionToken: String): Flow<List<CoralPrice>>
    /**
     * Here zoneId is a String and memberId an Int. getTransferRecipient instead takes zoneId as a
     * Long and puts month before memberId, so the argument order differs between the two calls.
     */
    fun getBonusRecipient(
        sessionToken: String,
        zoneId: String,
        memberId: Int,
        month: String,
    ): Flow<Recipient>

    fun deleteProductsFromCartByMemberId(sessionToken: String, memberId: Long): Flow<Cart>
    fun getTransferReport(sessionToken: String): Flow<TransferReport>
    fun getTransferBalance(
        sessionToken: String,
        zoneId: String,
    ): Flow<List<TransferBalance>>

    fun getTransferRecipient(
        sessionToken: String,
        month: String,
        memberId: Int,
        zoneId: Long,
    ): Flow<Recipient>

    fun addTransferAccount(
        sessionToken: String,
        zoneId: String,
        transferAccount: TransferAccount?,
    ): Flow<Unit>

    fun getCities(sessionToken: String, query: String, countryId: String): Flow<List<City>>
    fun getConsultants(sessionToken: String): Flow<List<ConsultantDetails>>
    /**
     * Only memberId is nullable. phone, placeId, countryId, city and languages are all required.
     */
    fun getConsultant(
        sessionToken: String,
        memberId: Long?,
        phone: String,
        placeId: String,
        countryId: String,
        city: String,
        languages: List<String>,
    ): Flow<Consultant>

    fun searchProducts(sessionToken: String, query: String): Flow<List<Product>>
    fun getConsultationLanguage(sessionToken: String, country: String, locale: Locale): Flow<List<Language>>
    fun getCommunicationLanguages(sessionToken: String, country: String, locale: Locale): Flow<List<Language>>
    /**
     * Needs no token. It emits pairs of Long values whose second component may be null, so
     * collectors must handle a null second value.
     */
    fun downloadFile(fileUrl: String, outputFilePath: String): Flow<Pair<Long, Long?>>
    /**
     * Needs no token and reports only completion. The user agent and MIME type are passed
     * alongside the URL.
     */
    fun downloadFileFromWebView(
        url: String,
        userAgent: String,
        fileName: String,
        mimeType: String,
    ): Flow<Unit>

    fun changeStatusToConsumer(sessionToken: String, timeZone: Long): Flow<StatementResult>
    /**
     * iin is the only nullable argument, so the phone and address fields are all required. The
     * result type matches changeStatusToConsumer.
     */
    fun changeStatusToDistributor(
        sessionToken: String,
        timeZone: Long,
        phoneNumber: String,
        countryId: String,
        city: String,
        street: String,
        zipcode: String,
        iin: String?,
    ): Flow<StatementResult>

    fun addCodePassword(sessionToken: String, code: String): Flow<Unit>
    fun checkCodePassword(sessionToken: String, code: String, time: Long): Flow<Unit>
    fun resetCodePassword(sessionToken: String): Flow<Unit>
    fun getDeliveryCalculation(sessionToken: String, placeId: String): Flow<List<DeliveryOption>>
    /**
     * The group receiver calls use the same GroupReceiver type that
     * DataStoreSource.setGroupReceiver stores locally. Deletion is by Long memberId.
     */
    fun addGroupReceiver(sessionToken: String, receiver: GroupReceiver): Flow<Unit>
    fun deleteGroupReceiverById(sessionToken: String, memberId: Long): Flow<Unit>
    fun getGroupReceivers(sessionToken: String): Flow<List<GroupReceiver>>
    fun getMemberById(sessionToken: String, id: Long): Flow<GroupReceiver>
    /**
     * Emits a nullable String, so collectors must handle null.
     */
    fun getDistributorAgreement(sessionToken: String): Flow<String?>
    fun getFavoriteProducts(sessionToken: String): Flow<List<Product>>
    /**
     * Takes only productId, with no target state, and emits a ProductFavorite.
     */
    fun changeProductFavorite(sessionToken: String, productId: Long): Flow<ProductFavorite>
}
