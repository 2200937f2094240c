/*
 * Immutable profile record that groups a user's personal, contact, location, language and balance
 * data. It reuses shared types from the common and region packages. As a data class, it compares
 * by value and is changed only through copy.
 */
package ru.garrorel.cc3.domain.base.entities.profile

import java.time.LocalDate

import ru.garrorel.cc3.domain.base.entities.common.CodeRequirement
import ru.garrorel.cc3.domain.base.entities.common.Position
import ru.garrorel.cc3.domain.base.entities.common.Rank
import ru.garrorel.cc3.domain.base.entities.region.Country
import ru.garrorel.cc3.domain.base.entities.region.Language

data class Profile(
    val id: Long,
    val avatar: String,
    val surname: String,
    val name: String,
    val patronymic: String,
    val birthday: LocalDate?,
    val email: String,
    val phoneNumber: String,
    val telegram: String,
    val whatsapp: String,
    val viber: String,
    val communicationLanguage: Language?,
    val consultationLanguages: List<Language>,
    val position: Position,
    val rank: Rank?,
    val iin: String,
    val country: Country,
    val area: String,
    val city: String,
    val address: String,
    val addressChangeReason: String,
    val zipcode: String,
    val currency: String,
    val bonuses: Double,
    val transferPoints: Double,
    val codeRequirement: CodeRequirement,
) {
    /**
     * The -1 sentinel is a compile-time constant, so when branches can match against it directly.
     */
    companion object {
        //for unauthorized user
        const val UNAUTHORIZED_ID = -1L
    }
}
