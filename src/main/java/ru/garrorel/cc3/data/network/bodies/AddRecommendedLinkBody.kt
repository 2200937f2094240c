/*
 * Serializable request body that wraps one referral link string as refLink.
 */
package ru.garrorel.cc3.data.network.bodies

import kotlinx.serialization.Serializable

@Serializable
data class AddRecommendedLinkBody(
    val refLink: String,
)
