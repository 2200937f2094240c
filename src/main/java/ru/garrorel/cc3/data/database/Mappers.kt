/*
 * Converts between the Room entities and the domain objects in both directions for cart
 * quantities, profiles and search-history text. Cart rows are stored flat as (member, product,
 * quantity) but are grouped per member in the domain. Profile reads need a Locale because stored
 * language and country ids become objects with display names, and writes reduce those objects back
 * to ids.
 */
package ru.garrorel.cc3.data.database

import java.util.Locale

import ru.garrorel.cc3.data.database.cart.CartQuantityEntity
import ru.garrorel.cc3.data.database.profile.ProfileEntity
import ru.garrorel.cc3.data.database.search_history.SearchHistoryEntity
import ru.garrorel.cc3.domain.base.entities.cart.CartQuantity
import ru.garrorel.cc3.domain.base.entities.common.Rank
import ru.garrorel.cc3.domain.base.entities.profile.Profile
import ru.garrorel.cc3.domain.base.entities.region.Country
import ru.garrorel.cc3.domain.base.entities.region.Language
import ru.garrorel.cc3.domain.base.extensions.getDisplayCountry
import ru.garrorel.cc3.domain.base.extensions.getDisplayLanguage

/**
 * Builds memberId to (productId to quantity). For example, rows (1,10,2), (1,11,5) and (2,10,1)
 * give {1: {10: 2, 11: 5}, 2: {10: 1}}. If a member has two rows for one product, associate keeps
 * the later quantity.
 */
fun List<CartQuantityEntity>.map(): Map<Long, Map<Long, Int>> =
    groupBy { it.memberId }
        .mapValues { (_, it) ->
            it.associate { entity -> entity.productId to entity.quantity }
        }

/**
 * The JvmName is required because both List extensions named map erase to the same JVM signature.
 * This function turns each member's item list back into one row per product.
 */
@JvmName("map_2")
fun List<CartQuantity>.map(): List<CartQuantityEntity> =
    flatMap { cartQuantity ->
        cartQuantity.items.map { item ->
            CartQuantityEntity(
                memberId = cartQuantity.memberId,
                productId = item.productId,
                quantity = item.quantity
            )
        }
    }

/**
 * Each language id and the country id is resolved to a display name for the given locale, and the
 * stored rank string goes through Rank.fromValue. addressChangeReason is not read from the entity.
 */
fun ProfileEntity.map(locale: Locale): Profile = Profile(
    id = id,
    avatar = avatar,
    name = name,
    surname = surname,
    patronymic = patronymic,
    birthday = birthday,
    email = email,
    phoneNumber = phoneNumber,
    telegram = telegram,
    whatsapp = whatsapp,
    viber = viber,
    communicationLanguage = communicationLanguage?.toLanguage(locale),
    consultationLanguages = consultationLanguages.map { it.toLanguage(locale) },
    position = position,
    rank = Rank.fromValue(rank),
    iin = iin,
    country = countryId.toCountry(locale),
    area = area,
    city = city,
    address = address,
    addressChangeReason = "",
    zipcode = zipcode,
    currency = currency,
    bonuses = bonuses,
    transferPoints = transferPoints,
    codeRequirement = codeRequirement
)

/**
 * This is the reverse of the read mapping: only the language and country ids are kept, a null rank
 * is stored through orEmpty, and addressChangeReason is not persisted.
 */
fun Profile.map(): ProfileEntity = ProfileEntity(
    id = id,
    avatar = avatar,
    name = name,
    surname = surname,
    patronymic = patronymic,
    birthday = birthday,
    email = email,
    phoneNumber = phoneNumber,
    telegram = telegram,
    whatsapp = whatsapp,
    viber = viber,
    communicationLanguage = communicationLanguage?.id,
    consultationLanguages = consultationLanguages.map { it.id },
    position = position,
    rank = rank?.value.orEmpty(),
    iin = iin,
    countryId = country.id,
    area = area,
    city = city,
    address = address,
    zipcode = zipcode,
    currency = currency,
    bonuses = bonuses,
    transferPoints = transferPoints,
    codeRequirement = codeRequirement
)

fun String.toLanguage(locale: Locale): Language =
    Language(this, getDisplayLanguage(locale))

fun String.toCountry(locale: Locale): Country =
    Country(this, getDisplayCountry(locale))

fun SearchHistoryEntity.map(): String =
    text

fun String.map(): SearchHistoryEntity =
    SearchHistoryEntity(this)
