/*
 * Consultant record with id, name, avatar, refCode and autoFit flag; equality compares all five.
 */
package ru.garrorel.cc3.domain.base.entities.common

data class Consultant(
    val id: Long,
    val name: String,
    val avatar: String,
    val refCode: String,
    val autoFit: Boolean
)
