/*
 * Holds on/off flags for each email newsletter category, grouped under a single email channel.
 */
package ru.garrorel.cc3.domain.base.entities.profile

/**
 * Email newsletter settings.
 */
data class Subscription(
    val email: EmailSettings,
) {
    data class EmailSettings(
        val special: Boolean,
        val event: Boolean,
        val status: Boolean,
        val notice: Boolean,
    )
}
