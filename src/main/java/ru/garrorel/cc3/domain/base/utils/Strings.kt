/*
 * Holds string keys that name resources for the notification channel and application token.
 */
package ru.garrorel.cc3.domain.base.utils

object Strings {
    const val NOTIFICATION_CHANNEL_NAME = "string.notification_channel_name"
    const val APPLICATION_TOKEN = "string.application_token"
}
