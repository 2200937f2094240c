/*
 * Pairs a month number with a list of recipients, each with an id and fractional points.
 */
package ru.garrorel.cc3.domain.base.entities.profile

data class TransferAccount(
    val month: Int,
    val recipients: List<Recipient>,
){
    data class Recipient(
        val id: Int,
        val points: Float,
    )
}
