/*
 * Decodes a bonus balance as a currency string with its amount as a Double.
 */
package ru.garrorel.cc3.data.network.responses.profile

import kotlinx.serialization.Serializable

@Serializable
data class BonusBalanceResponse(
    val currency: String,
    val balance: Double,
)
