/*
 * Holds a single url string decoded with kotlinx.serialization.
 */
package ru.garrorel.cc3.data.network.responses.profile.statements

import kotlinx.serialization.Serializable

@Serializable
data class DistributorAgreementResponse(val url: String)
