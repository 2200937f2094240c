/*
 * Being @Serializable, each constant can be encoded and decoded by kotlinx.serialization, for
 * example inside the objects that hold it.
 */
package ru.garrorel.cc3.navigation.screens

import kotlinx.serialization.Serializable

/**
 * Where the two-factor code is sent: the contact of Profile.DisableTwoFactor is an e-mail address
 * or a phone number.
 */
@Serializable
enum class SendCodeType {
    EMAIL,
    PHONE,
}
