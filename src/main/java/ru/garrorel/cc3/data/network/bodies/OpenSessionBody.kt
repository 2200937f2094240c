/*
 * Serializable request body with session fields and a nested device object.
 */
package ru.garrorel.cc3.data.network.bodies

import kotlinx.serialization.Serializable

@Serializable
class OpenSessionBody(
    val applicationToken: String,
    val deliveryId: String,
    val language: String,
    val device: Device
) {

    @Serializable
    class Device(
        val uuid: String,
        val notificationToken: String
    )
}
