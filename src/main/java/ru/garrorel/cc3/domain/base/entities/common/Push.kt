/*
 * Holds a notification's title, body and deeplink; equality compares all three.
 */
package ru.garrorel.cc3.domain.base.entities.common

data class Push(
    val title: String,
    val body: String,
    val deeplink: String,
)
