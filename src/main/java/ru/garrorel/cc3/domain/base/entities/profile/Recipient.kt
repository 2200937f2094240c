/*
 * Minimal value record with a recipient's Int id, names and avatar.
 */
package ru.garrorel.cc3.domain.base.entities.profile

data class Recipient(
    val id: Int,
    val surname: String,
    val name: String,
    val avatar: String,
)
