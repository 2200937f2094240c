/*
 * Converts the profile area's network responses into domain entities, with one `map` extension
 * function per response type. Most functions copy fields one to one. Optional strings usually
 * become empty strings, and optional numbers become zero or another fixed default. Response enums
 * are translated into domain enums through exhaustive `when` blocks. The overloads that take a
 * `Locale` compute display names for languages, countries and weekdays. Every function here builds
 * a new object from its receiver alone. A few call another mapper, such as `position.map()`, or
 * the private office type mapper.
 */
package ru.garrorel.cc3.data.network.mappers

import java.time.DayOfWeek
import java.time.format.TextStyle
import java.util.Locale
import ru.garrorel.cc3.data.network.responses.common.GroupReceiverResponse
import ru.garrorel.cc3.data.network.responses.common.OfficeResponse
import ru.garrorel.cc3.data.network.responses.common.WebViewDataResponse
import ru.garrorel.cc3.data.network.responses.common.WebViewDataResponseOld
import ru.garrorel.cc3.data.network.responses.profile.BonusAccountResponse
import ru.garrorel.cc3.data.network.responses.profile.BonusBalanceResponse
import ru.garrorel.cc3.data.network.responses.profile.CommunicationLanguagesResponse
import ru.garrorel.cc3.data.network.responses.profile.ConsultantDetailsResponse
import ru.garrorel.cc3.data.network.responses.profile.ConsultationLanguagesResponse
import ru.garrorel.cc3.data.network.responses.profile.ContactDetailsResponse
import ru.garrorel.cc3.data.network.responses.profile.ContactLabelResponse
import ru.garrorel.cc3.data.network.responses.profile.ContactNoteResponse
import ru.garrorel.cc3.data.network.responses.profile.ContactResponse
import ru.garrorel.cc3.data.network.responses.profile.DeliveryOptionResponse
import ru.garrorel.cc3.data.network.responses.profile.DirectoryResponse
import ru.garrorel.cc3.data.network.responses.profile.NotificationCountResponse
import ru.garrorel.cc3.data.network.responses.profile.NotificationResponse
import ru.garrorel.cc3.data.network.responses.profile.PrivacyResponse
import ru.garrorel.cc3.data.network.responses.profile.ProfileResponse
import ru.garrorel.cc3.data.network.responses.profile.RecipientResponse
import ru.garrorel.cc3.data.network.responses.profile.SubscriptionResponse
import ru.garrorel.cc3.data.network.responses.profile.SupportContactsResponse
import ru.garrorel.cc3.data.network.responses.profile.TransferBalanceListResponse
import ru.garrorel.cc3.data.network.responses.profile.TransferReportResponse
import ru.garrorel.cc3.data.network.responses.profile.statements.StatementResponse
import ru.garrorel.cc3.data.network.responses.profile.statements.StatementResultResponse
import ru.garrorel.cc3.domain.base.entities.common.CodeRequirement
import ru.garrorel.cc3.domain.base.entities.common.CoralPrice
import ru.garrorel.cc3.domain.base.entities.common.GroupReceiver
import ru.garrorel.cc3.domain.base.entities.common.Office
import ru.garrorel.cc3.domain.base.entities.common.WebViewData
import ru.garrorel.cc3.domain.base.entities.profile.BonusAccount
import ru.garrorel.cc3.domain.base.entities.profile.ConsultantDetails
import ru.garrorel.cc3.domain.base.entities.profile.Contact
import ru.garrorel.cc3.domain.base.entities.profile.ContactDetails
import ru.garrorel.cc3.domain.base.entities.profile.ContactLabel
import ru.garrorel.cc3.domain.base.entities.profile.ContactNote
import ru.garrorel.cc3.domain.base.entities.profile.DeliveryOption
import ru.garrorel.cc3.domain.base.entities.profile.Directory
import ru.garrorel.cc3.domain.base.entities.profile.Notification
import ru.garrorel.cc3.domain.base.entities.profile.NotificationCount
import ru.garrorel.cc3.domain.base.entities.profile.OfficeType
import ru.garrorel.cc3.domain.base.entities.profile.OperationCategory
import ru.garrorel.cc3.domain.base.entities.profile.OrderType
import ru.garrorel.cc3.domain.base.entities.profile.Privacy
import ru.garrorel.cc3.domain.base.entities.profile.Profile
import ru.garrorel.cc3.domain.base.entities.profile.Recipient
import ru.garrorel.cc3.domain.base.entities.profile.Subscription
import ru.garrorel.cc3.domain.base.entities.profile.SupportContacts
import ru.garrorel.cc3.domain.base.entities.profile.TransferBalance
import ru.garrorel.cc3.domain.base.entities.profile.TransferReport
import ru.garrorel.cc3.domain.base.entities.profile.statements.Statement
import ru.garrorel.cc3.domain.base.entities.profile.statements.StatementResult
import ru.garrorel.cc3.domain.base.entities.profile.statements.StatementStatus
import ru.garrorel.cc3.domain.base.entities.region.Country
import ru.garrorel.cc3.domain.base.entities.region.Language
import ru.garrorel.cc3.domain.base.entities.region.Location
import ru.garrorel.cc3.domain.base.extensions.getDisplayCountry
import ru.garrorel.cc3.domain.base.extensions.getDisplayLanguage

/**
 * The result depends on `locale`: the same response yields different language and country names
 * for different locales.
 */
fun ProfileResponse.map(locale: Locale): Profile {
    // `accessGranted` is checked first, so a user with both access and a code gets NONE. With no
    // access and `hasCode` true the result is AUTH. With both false it is SETUP.
    val codeRequirement =
        when {
            accessGranted -> CodeRequirement.NONE
            hasCode -> CodeRequirement.AUTH
            else -> CodeRequirement.SETUP
        }

    // A missing communication language stays null, while missing text fields such as avatar,
    // patronymic and messengers become "". `addressChangeReason` is always set to "" whatever the
    // response holds. The country name comes from `countryId` through `getDisplayCountry` in the
    // given locale.
    return Profile(
        id = id,
        avatar = avatar.orEmpty(),
        surname = surname,
        name = name,
        patronymic = patronymic.orEmpty(),
        birthday = birthday,
        email = email,
        phoneNumber = phone,
        telegram = telegram.orEmpty(),
        whatsapp = whatsApp.orEmpty(),
        viber = viber.orEmpty(),
        communicationLanguage = communicationLanguage?.let { lang ->
            Language(lang, lang.getDisplayLanguage(locale))
        },
        consultationLanguages = consultationLanguages.map { lang ->
            Language(lang, lang.getDisplayLanguage(locale))
        },
        position = position.map(),
        rank = rank,
        iin = iin.orEmpty(),
        country = Country(
            id = address.countryId,
            name = address.countryId.getDisplayCountry(locale)
        ),
        area = address.area.orEmpty(),
        city = address.city,
        address = address.formattedAddress.orEmpty(),
        addressChangeReason = "",
        zipcode = address.zipcode.orEmpty(),
        currency = currency,
        bonuses = bonuses,
        transferPoints = transferPoints,
        codeRequirement = codeRequirement
    )
}

/**
 * All four fields are passed through unchanged, with no defaults for missing values.
 */
fun GroupReceiverResponse.map() = GroupReceiver(
    id = id,
    avatar = avatar,
    surname = surname,
    name = name
)

/**
 * Surname and the three messenger fields fall back to "", while name, phone and the active flag
 * are copied as they are.
 */
fun ContactResponse.map() = Contact(
    id = id,
    surname = surname.orEmpty(),
    name = name,
    phone = phone,
    telegram = telegram.orEmpty(),
    whatsApp = whatsApp.orEmpty(),
    viber = viber.orEmpty(),
    isActive = isActive
)

/**
 * A missing `isActive` counts as true, so a contact is active unless the response says otherwise.
 * Labels are reduced to their ids in response order, so label text is dropped and has to be looked
 * up elsewhere.
 */
fun ContactDetailsResponse.map() = ContactDetails(
    id = id,
    surname = surname.orEmpty(),
    name = name,
    patronymic = patronymic.orEmpty(),
    email = email.orEmpty(),
    phone = phone,
    birthday = birthday.orEmpty(),
    gender = gender.orEmpty(),
    telegram = telegram.orEmpty(),
    whatsApp = whatsApp.orEmpty(),
    viber = viber.orEmpty(),
    notes = notes.orEmpty(),
    isActive = isActive ?: true,
    labels = labels.map { it.id }
)

/**
 * Copies the label id and text unchanged.
 */
fun ContactLabelResponse.map() = ContactLabel(
    id = id,
    label = label
)

/**
 * Copies the note id, interaction text and creation time unchanged.
 */
fun ContactNoteResponse.map() = ContactNote(
    id = id,
    interaction = interaction,
    createdAt = createdAt
)

/**
 * Every support channel and the work schedule are passed through unchanged.
 */
fun SupportContactsResponse.map() = SupportContacts(
    email = email,
    primaryHotline = primaryHotline,
    secondaryHotline = secondaryHotline,
    mobilePhone = mobilePhone,
    telegram = telegram,
    telegramBot = telegramBot,
    whatsApp = whatsApp,
    workSchedule = workSchedule
)

/**
 * Branches and orders are mapped independently. Each order takes its branch id and city from its
 * own nested branch object, not from the `branches` list.
 */
fun TransferReportResponse.map() = TransferReport(
    branches = branches.map { branch ->
        TransferReport.TransferBranch(
            branchId = branch.branchId,
            branchCityName = branch.branchCityName,
            balance = branch.balance
        )
    },
    orders = orders.map { order ->
        TransferReport.TransferOrder(
            branchId = order.branch.id,
            branchCityName = order.branch.city,
            orderNumber = order.orderNumber,
            date = order.date,
            orderType = when (order.orderType) {
                // The `when` is exhaustive with no else branch, so a new response order type will
                // not compile until it is mapped here.
                TransferReportResponse.OrderType.TRANSFER_ORDER -> OrderType.TRANSFER_ORDER
                TransferReportResponse.OrderType.TRANSFER -> OrderType.TRANSFER
                TransferReportResponse.OrderType.CORRECTION -> OrderType.CORRECTION
                TransferReportResponse.OrderType.AUTO_DOWNS -> OrderType.AUTO_DOWNS
                TransferReportResponse.OrderType.RETURN_GOODS -> OrderType.RETURN_GOODS
            },
            points = order.points,
            clientId = order.client.id ?: 0,
            clientSurname = order.client.surname.orEmpty(),
            clientName = order.client.name.orEmpty()
        )
    }
)

/**
 * Balances and operations keep their response order. A missing income or expense becomes 0.0 and a
 * missing comment becomes "", so an operation with only an expense shows 0.0 income.
 */
fun BonusAccountResponse.map() = BonusAccount(
    balances = balances.map { balance ->
        BonusAccount.Balance(
            currency = balance.currency,
            balance = balance.balance
        )
    },
    operations = operations.map { operation ->
        BonusAccount.Operation(
            operationDate = operation.operationDate,
            operationType = operation.operationType,
            currency = operation.currency,
            income = operation.income ?: 0.0,
            expense = operation.expense ?: 0.0,
            comment = operation.comment ?: "",
            category = when (operation.category) {
                // Each response category maps to the domain category of the same name. The
                // exhaustive `when` forces any new constant to be handled here.
                BonusAccountResponse.OperationCategoryResponse.ACCRUAL -> OperationCategory.ACCRUAL
                BonusAccountResponse.OperationCategoryResponse.ISSUING -> OperationCategory.ISSUING
                BonusAccountResponse.OperationCategoryResponse.UNKNOWN -> OperationCategory.UNKNOWN
                BonusAccountResponse.OperationCategoryResponse.WITHOUT -> OperationCategory.WITHOUT
                BonusAccountResponse.OperationCategoryResponse.COMPENSATION_OF_PAYMENT_FOR_EVENT -> OperationCategory.COMPENSATION_OF_PAYMENT_FOR_EVENT
                BonusAccountResponse.OperationCategoryResponse.PAYMENT_FOR_ANOTHER_PERSON -> OperationCategory.PAYMENT_FOR_ANOTHER_PERSON
                BonusAccountResponse.OperationCategoryResponse.PAYMENT_FOR_EVENT -> OperationCategory.PAYMENT_FOR_EVENT
                BonusAccountResponse.OperationCategoryResponse.REFUND_OF_PAYMENT_FOR_EVENT -> OperationCategory.REFUND_OF_PAYMENT_FOR_EVENT
                BonusAccountResponse.OperationCategoryResponse.TRANSFER_FROM_ANOTHER_PERSON -> OperationCategory.TRANSFER_FROM_ANOTHER_PERSON
                BonusAccountResponse.OperationCategoryResponse.TRANSFER_TO_ANOTHER_PERSON -> OperationCategory.TRANSFER_TO_ANOTHER_PERSON
            }
        )
    }
)

/**
 * A missing size or file count becomes 0 and a missing link becomes "", so folders and files share
 * one shape.
 */
fun DirectoryResponse.map() = Directory(
    id = id,
    name = name,
    date = date,
    isFile = isFile,
    link = link.orEmpty(),
    size = size ?: 0,
    quantityFile = quantityFile ?: 0
)

/**
 * The older response format produces the same `WebViewData` as the newer one, with a missing token
 * replaced by "".
 */
fun WebViewDataResponseOld.map() = WebViewData(
    url = url,
    token = token.orEmpty()
)

/**
 * A missing token becomes "", so callers always get a non-null token string.
 */
fun WebViewDataResponse.map() = WebViewData(
    url = url,
    token = token.orEmpty()
)

/**
 * Recipient fields are copied unchanged.
 */
fun RecipientResponse.map() = Recipient(
    id = id,
    name = name,
    surname = surname,
    avatar = avatar
)

/**
 * Both bonus amounts are narrowed with `toInt()`, so the domain object holds whole numbers.
 */
fun TransferBalanceListResponse.TransferBalanceResponse.map() = TransferBalance(
    month = month,
    availableBonuses = availableBonuses.toInt(),
    reservedBonuses = reservedBonuses.toInt()
)

/**
 * Turns a bonus balance into a price value, with `balance` becoming `amount` and the currency
 * kept.
 */
fun BonusBalanceResponse.map() = CoralPrice(
    amount = balance,
    currency = currency
)

/**
 * Builds consultant details and reduces the two optional role flags to a single position.
 */
fun ConsultantDetailsResponse.map(): ConsultantDetails {
    // Recommender is checked first, so a consultant with both flags true becomes RECOMMENDER. A
    // null flag counts as false because of the `== true` comparison.
    val position = when {
        isRecommender == true -> ConsultantDetails.Position.RECOMMENDER
        isConsultant == true -> ConsultantDetails.Position.CONSULTANT
        else -> ConsultantDetails.Position.NONE
    }

    // A missing name becomes "", and so do missing contact channels. Surname and avatar are passed
    // through as they are.
    return ConsultantDetails(
        id = id,
        surname = surname,
        name = name ?: "",
        avatar = avatar,
        position = position,
        phone = phone.orEmpty(),
        email = email.orEmpty(),
        telegram = telegram.orEmpty(),
        whatsApp = whatsApp.orEmpty(),
        viber = viber.orEmpty()
    )
}

/**
 * Private helper for `OfficeResponse.map`, mapping each office type to the domain constant of the
 * same name.
 */
private fun OfficeResponse.OfficeTypeResponse.map() =
    when (this) {
        OfficeResponse.OfficeTypeResponse.COMPANY -> OfficeType.COMPANY
        OfficeResponse.OfficeTypeResponse.DISTRIBUTOR -> OfficeType.DISTRIBUTOR
        OfficeResponse.OfficeTypeResponse.DISTRIBUTOR2 -> OfficeType.DISTRIBUTOR2
    }

/**
 * Builds an office whose opening hours are keyed by localized short weekday names.
 */
fun OfficeResponse.map(locale: Locale): Office {
    // Only COMPANY offices are marked as sales points. DISTRIBUTOR and DISTRIBUTOR2 are not.
    val isSales = type == OfficeResponse.OfficeTypeResponse.COMPANY
    // `DayOfWeek.entries` runs from Monday to Sunday, so with an English locale the list starts
    // with "Mon". The zip below pairs these names by position with the response's `DaysWeek`
    // constants. It only lines up if those constants are declared Monday first, and `zip` stops at
    // the shorter list. A day missing from `openingHours` gets an empty list instead of being
    // dropped.
    val dayNames = DayOfWeek.entries.map { it.getDisplayName(TextStyle.SHORT, locale) }
    // дни недели ответа сопоставляются с локализованными названиями по порядку
    val schedule = OfficeResponse.DaysWeek.entries.zip(dayNames).map { (key, value) ->
        value to (openingHours[key] ?: emptyList())
    }
    // Latitude and longitude are wrapped into a `Location`, and the email and phone lists are
    // passed through unchanged.
    return Office(
        id = id,
        isSales = isSales,
        type = type.map(),
        country = country,
        city = shortAddress, // в качестве города используется короткий адрес
        shortAddress = shortAddress,
        fullAddress = fullAddress,
        emails = emails,
        phones = phones,
        openingHours = schedule,
        location = Location(
            latitude = latitude,
            longitude = longitude
        )
    )
}

/**
 * Only the email notification settings are carried over, field by field.
 */
fun SubscriptionResponse.map() = Subscription(
    email = Subscription.EmailSettings(
        special = this.email.special,
        event = this.email.event,
        status = this.email.status,
        notice = this.email.notice
    )
)

/**
 * Notification fields are copied unchanged, including the read flag.
 */
fun NotificationResponse.map() = Notification(
    title = title,
    message = message,
    createdAt = createdAt,
    isRead = isRead
)

/**
 * Only the unread counter of each group is used, with the response's `total` group becoming `all`.
 */
fun NotificationCountResponse.map() = NotificationCount(
    all = total.unread,
    information = information.unread,
    orders = orders.unread,
    invitation = invitation.unread
)

/**
 * Returns a plain list of languages in response order, each name resolved in the given locale.
 */
fun ConsultationLanguagesResponse.map(locale: Locale) = languages.map { lang ->
    Language(
        id = lang,
        name = lang.getDisplayLanguage(locale)
    )
}

/**
 * Same conversion as for consultation languages, applied to the communication language list.
 */
fun CommunicationLanguagesResponse.map(locale: Locale) =
    languages.map { lang ->
        Language(
            id = lang,
            name = lang.getDisplayLanguage(locale)
        )
    }

/**
 * All privacy switches are copied unchanged.
 */
fun PrivacyResponse.map() = Privacy(
    hideEmail = hideEmail,
    hidePhone = hidePhone,
    hideMessengers = hideMessengers,
    hidePurchases = hidePurchases,
    denyRegistrationByPhone = denyRegistrationByPhone
)

/**
 * A missing message becomes "", and the position goes through its own mapper.
 */
fun StatementResponse.map() = Statement(
    date = date,
    changePeriod = changePeriod,
    position = position.map(),
    status = when (status) {
        // Statement statuses map one to one onto the shared `StatementStatus`. The exhaustive
        // `when` requires any new status to be added here.
        StatementResponse.StatusResponse.APPROVED -> StatementStatus.APPROVED
        StatementResponse.StatusResponse.ALREADY -> StatementStatus.ALREADY
        StatementResponse.StatusResponse.DISALLOW -> StatementStatus.DISALLOW
        StatementResponse.StatusResponse.DEFERRED -> StatementStatus.DEFERRED
    },
    message = message.orEmpty(),
    isPaid = isPaid
)

/**
 * Uses the same `StatementStatus` as `Statement`, so both responses can be compared by status
 * directly.
 */
fun StatementResultResponse.map() = StatementResult(
    status = when (status) {
        StatementResultResponse.StatusResponse.APPROVED -> StatementStatus.APPROVED
        StatementResultResponse.StatusResponse.ALREADY -> StatementStatus.ALREADY
        StatementResultResponse.StatusResponse.DISALLOW -> StatementStatus.DISALLOW
        StatementResultResponse.StatusResponse.DEFERRED -> StatementStatus.DEFERRED
    },
    changePeriod = changePeriod
)

/**
 * Unlike the office type mapper, this one is public. Each delivery type maps to the domain
 * constant of the same name.
 */
fun DeliveryOptionResponse.DeliveryTypeResponse.map() =
    when (this) {
        DeliveryOptionResponse.DeliveryTypeResponse.PICK_POINT -> DeliveryOption.DeliveryType.PICK_POINT
        DeliveryOptionResponse.DeliveryTypeResponse.COURIER -> DeliveryOption.DeliveryType.COURIER
        DeliveryOptionResponse.DeliveryTypeResponse.POST -> DeliveryOption.DeliveryType.POST
    }

/**
 * The nested delivery period is flattened into separate start and end fields, and the delivery
 * type goes through the mapper above.
 */
fun DeliveryOptionResponse.map() = DeliveryOption(
    id = id,
    providerName = providerName,
    deliveryType = deliveryType.map(),
    freeDeliveryThreshold = freeDeliveryThreshold,
    deliveryPeriodStart = deliveryPeriod.start,
    deliveryPeriodEnd = deliveryPeriod.end,
    price = price,
    currency = currency
)
