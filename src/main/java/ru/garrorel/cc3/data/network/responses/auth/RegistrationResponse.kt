/*
 * Deserializes an object whose memberId integer field is read into the id property.
 */
package ru.garrorel.cc3.data.network.responses.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class RegistrationResponse(@SerialName("memberId") val id: Int)
