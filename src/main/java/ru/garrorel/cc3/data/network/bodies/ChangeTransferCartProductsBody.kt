/*
 * Serializable request body pairing a member id with a list of product ids and a transfer flag.
 */
package ru.garrorel.cc3.data.network.bodies

import kotlinx.serialization.Serializable

@Serializable
data class ChangeTransferCartProductsBody(
    val memberId: Long,
    val products: List<Long>,
    val isTransfer: Boolean
)
