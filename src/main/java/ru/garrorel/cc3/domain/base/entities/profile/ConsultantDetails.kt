/*
 * Immutable consultant profile with identity, avatar, role and contact channels.
 */
package ru.garrorel.cc3.domain.base.entities.profile

data class ConsultantDetails(
    val id: Long,
    val surname: String,
    val name: String,
    val avatar: String,
    val position: Position,
    val phone: String,
    val email: String,
    val telegram: String,
    val whatsApp: String,
    val viber: String

) {
    /**
     * Position is non-nullable, so a consultant without a role must use NONE.
     */
    enum class Position { RECOMMENDER, CONSULTANT, NONE }
}
