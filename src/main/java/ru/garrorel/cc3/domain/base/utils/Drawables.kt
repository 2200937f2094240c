/*
 * Holds string keys that name drawable resources, such as the notification icon.
 */
package ru.garrorel.cc3.domain.base.utils

object Drawables {
    const val NOTIFICATION_ICON = "drawable.notification_icon"
}
