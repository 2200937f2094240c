/*
 * Holds fixed sample values for tests: a session token, a time zone id, a fully filled profile, a
 * member, a locale, an I/O error, a location and a group receiver. Kotlin builds the object once
 * on first access, so every test that reads a field gets the same instance.
 */
package ru.garrorel.cc3.domain.base.test

import java.io.IOException
import java.time.LocalDate
import java.util.Locale

import ru.garrorel.cc3.domain.base.entities.common.CodeRequirement
import ru.garrorel.cc3.domain.base.entities.common.GroupReceiver
import ru.garrorel.cc3.domain.base.entities.common.Member
import ru.garrorel.cc3.domain.base.entities.common.Position
import ru.garrorel.cc3.domain.base.entities.common.Rank
import ru.garrorel.cc3.domain.base.entities.profile.Profile
import ru.garrorel.cc3.domain.base.entities.region.Country
import ru.garrorel.cc3.domain.base.entities.region.Language
import ru.garrorel.cc3.domain.base.entities.region.Location

object TestData {
    const val SESSION_TOKEN = "test_session_token_12345"
    const val TIME_ZONE_ID = 555L
    /**
     * Every profile field is set, with two consultation languages and a separate communication
     * language, so tests can check that each field is mapped.
     */
    val PROFILE = Profile(
        id = 123L,
        avatar = "avatar_url",
        surname = "Doe",
        name = "John",
        patronymic = "Patronymic",
        birthday = LocalDate.of(1990, 1, 1),
        email = "john.doe@example.com",
        phoneNumber = "+1234567890",
        telegram = "@johndoe",
        whatsapp = "+1234567890",
        viber = "+1234567890",
        communicationLanguage = Language("ru", "Russian"),
        consultationLanguages = listOf(Language("en", "English"), Language("ru", "Russian")),
        position = Position.CANDIDATE,
        rank = Rank.ASSISTANT,
        iin = "648905267483",
        country = Country(id = "US", name = "США"),
        area = "Michigan",
        city = "Chicago",
        address = "улица Пушкина дом Колотушкина",
        addressChangeReason = "",
        zipcode = "123123",
        currency = "USD",
        bonuses = 1000.0,
        transferPoints = 100.0,
        codeRequirement = CodeRequirement.NONE
    )
    /**
     * Its id (1) differs from the profile id (123), so tests can tell a member from the own
     * profile.
     */
    val MEMBER = Member(
        id = 1L,
        avatar = "avatar_url",
        name = "Name",
        surname = "Surname",
        patronymic = "Patronymic"
    )
    val LOCALE: Locale = Locale.US
    /**
     * One shared instance, so a test can check that the failure it gets is this same object.
     */
    val EXCEPTION = IOException("Test network error")
    val LOCATION = Location(latitude = 10.0, longitude = 20.0)
    /**
     * Shares id 1 with MEMBER; in the cart use cases a non-null receiver like this makes 1 the
     * member id instead of the profile id 123.
     */
    val GROUP_RECEIVER = GroupReceiver(
        id = 1L,
        avatar = "https://dummyimage.com/100x100/ddd/000&text=JD",
        surname = "Doe",
        name = "John",
    )
}
