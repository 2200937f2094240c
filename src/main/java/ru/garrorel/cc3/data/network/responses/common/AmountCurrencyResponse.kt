/*
 * Decodes a numeric amount with a currency string that the JSON may omit.
 */
package ru.garrorel.cc3.data.network.responses.common

import kotlinx.serialization.Serializable

@Serializable
data class AmountCurrencyResponse(
    val amount: Double,
    val currency: String = ""
)
