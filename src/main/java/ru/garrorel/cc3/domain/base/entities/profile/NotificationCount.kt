/*
 * Immutable holder of four integer notification counters, passed around as one value.
 */
package ru.garrorel.cc3.domain.base.entities.profile

data class NotificationCount(
    val all:Int,
    val information:Int,
    val orders:Int,
    val invitation:Int
)
