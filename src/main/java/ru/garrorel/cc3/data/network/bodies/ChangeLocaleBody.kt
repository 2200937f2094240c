/*
 * Serializable body with language, country and a global-delivery flag, encoded under those
 * property names.
 */
package ru.garrorel.cc3.data.network.bodies

import kotlinx.serialization.Serializable

@Serializable
class ChangeLocaleBody(
    val language: String,
    val country: String,
    val isGlobalDelivery: Boolean
)
