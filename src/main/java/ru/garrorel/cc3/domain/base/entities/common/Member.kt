/*
 * Person record with id, avatar and three non-null name parts.
 */
package ru.garrorel.cc3.domain.base.entities.common

data class Member(
    val id: Long,
    val avatar: String,
    val name: String,
    val surname: String,
    val patronymic: String
)
