/*
 * Closed set of five intents, from the first bind to button clicks. Each button intent carries a
 * Long id, and the messenger intent also carries a Messenger value.
 */
package ru.garrorel.cc3.presentation.profile.my_consultants

import ru.garrorel.cc3.presentation.base.extensions.Messenger

sealed class Intent {
    data object FirstBindIntent : Intent()
    data object ClickActionBackIntent : Intent()
    data class ClickButtonMessengerIntent(val consultantId: Long, val messenger: Messenger) : Intent()
    data class ClickButtonPhoneIntent(val id: Long) : Intent()
    data class ClickButtonEmailIntent(val id: Long) : Intent()
}
