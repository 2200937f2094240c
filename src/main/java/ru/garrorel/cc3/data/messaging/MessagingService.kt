/*
 * Firebase Cloud Messaging service that takes NotificationsManager from Koin and forwards token
 * refreshes and incoming messages to it.
 */
package ru.garrorel.cc3.data.messaging

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.garrorel.cc3.domain.base.entities.common.Push

/**
 * Passes Firebase tokens and pushes to [NotificationsManager]. Title, body and deeplink come from
 * the data payload, or from the notification payload when the data lacks them.
 */
class MessagingService : FirebaseMessagingService(), KoinComponent {

    /**
     * by inject() resolves on first use, so Koin must already be started when Firebase delivers
     * the first token or message.
     */
    private val notificationsManager: NotificationsManager by inject()

    override fun onNewToken(token: String) {
        notificationsManager.onNewToken(token)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        notificationsManager.showNotification(
            Push(
                title = message.data["title"] ?: message.notification?.title.orEmpty(),
                body = message.data["body"] ?: message.notification?.body.orEmpty(),
                deeplink = message.data["deeplink"] ?: message.notification?.link?.toString().orEmpty(),
            )
        )
    }
}
