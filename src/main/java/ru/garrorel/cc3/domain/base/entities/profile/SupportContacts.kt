package ru.garrorel.cc3.domain.base.entities.profile

/**
 * Contact details for user support.
 */
data class SupportContacts(
    val email: String,
    val primaryHotline: String,
    val secondaryHotline: String,
    val mobilePhone: String,
    val telegram: String,
    val telegramBot: String,
    val whatsApp: String,
    val workSchedule: String,
)
