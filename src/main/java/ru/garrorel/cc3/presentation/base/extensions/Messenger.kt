/*
 * Fixes the link prefix, package id and display name for each supported chat app as a closed set
 * of singletons.
 */
package ru.garrorel.cc3.presentation.base.extensions

/**
 * A messenger that a chat intent can open: the link prefix the contact handle is appended to, the
 * app's package and its display name.
 */
sealed class Messenger(
    val uriPrefix: String,
    val appId: String,
    val appName: String,
) {
    /**
     * The handle is appended straight after the slash.
     */
    data object Telegram : Messenger("https://t.me/", "org.telegram.messenger", "Telegram")

    data object Whatsapp : Messenger("https://wa.me/", "com.whatsapp", "WhatsApp")

    /**
     * toMessengerIntent gives Viber the digits of the number only.
     */
    data object Viber : Messenger("viber://chat?number=", "com.viber.voip", "Viber")
}
