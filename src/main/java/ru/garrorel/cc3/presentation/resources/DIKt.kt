/*
 * Exposes Android resource IDs as Koin factory bindings, each under a name qualifier so injected
 * Int values can be told apart.
 */
package ru.garrorel.cc3.presentation.resources

import org.koin.core.annotation.Factory
import org.koin.core.annotation.Named

@Factory
@Named("string.notification_channel_name")
fun notificationChannelName(): Int = R.string.app_notification_channel_name

@Factory
@Named("string.application_token")
fun applicationToken(): Int = R.string.app_application_token

@Factory
@Named("drawable.notification_icon")
fun notificationIcon(): Int = R.drawable.ic_app_notification
