/*
 * Receiver entry with id, avatar, surname and name; equality compares all four.
 */
package ru.garrorel.cc3.domain.base.entities.common

data class GroupReceiver(
    val id: Long,
    val avatar: String,
    val surname: String,
    val name: String
)
