/*
 * Decodes a user profile payload with kotlinx.serialization into a data class with a nested
 * address. Birthday and rank go through custom serializers, and any key missing from the input
 * takes its declared default.
 */
package ru.garrorel.cc3.data.network.responses.profile

import java.time.LocalDate
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.garrorel.cc3.data.network.serializers.LocalDateSerializer
import ru.garrorel.cc3.data.network.serializers.RankSerializer
import ru.garrorel.cc3.domain.base.entities.common.Rank

/**
 * Properties without defaults, such as id, phone, position, currency and hasCode, must appear in
 * the input. The rank is read from the "fullRank" key. A missing messenger field becomes an empty
 * string, but an explicit null stays null.
 */
@Serializable
data class ProfileResponse(
    val id: Long,
    val avatar: String?,
    val surname: String,
    val name: String,
    val patronymic: String?,
    @Serializable(with = LocalDateSerializer::class)
    val birthday: LocalDate? = null,
    val email: String = "",
    val phone: String,
    val telegram: String? = "",
    val whatsApp: String? = "",
    val viber: String? = "",

    val position: PositionResponse,

    @SerialName("fullRank")
    @Serializable(with = RankSerializer::class)
    val rank: Rank? = null,
    val communicationLanguage: String? = null,
    val consultationLanguages: List<String>,
    val address: AddressResponse,
    val iin: String? = null,
    val currency: String,
    val bonuses: Double,
    val transferPoints: Double,
    val hasCode: Boolean,
    val accessGranted: Boolean,
) {
    /**
     * Property names differ from the wire keys: countryId reads "country", formattedAddress reads
     * "address" and zipcode reads "zip". The city key is required.
     */
    @Serializable
    data class AddressResponse(
        @SerialName("country")
        val countryId: String,
        val area: String? = null,
        val city: String,
        @SerialName("address")
        val formattedAddress: String? = null,
        @SerialName("zip")
        val zipcode: String? = null,
    )
}
