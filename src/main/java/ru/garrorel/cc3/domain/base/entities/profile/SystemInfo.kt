package ru.garrorel.cc3.domain.base.entities.profile

/**
 * SystemInfo: version and device information.
 */
data class SystemInfo(
    val appVersion: String,
    val osVersion: String,
    val brand: String,
    val model: String,
    val country: String,
)
