/*
 * Serializable singleton with no properties, so kotlinx.serialization encodes it as an empty JSON
 * object.
 */
package ru.garrorel.cc3.data.network.bodies

import kotlinx.serialization.Serializable

@Serializable
data object AddRecommendedProductBody
