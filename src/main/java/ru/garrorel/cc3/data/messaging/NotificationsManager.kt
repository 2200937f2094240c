/*
 * Keeps the Firebase token and posts notifications. MessagingService feeds tokens into onNewToken,
 * which records the latest one and republishes it on tokens. getToken asks for the token once and
 * then completes. showNotification ensures the channel exists and posts one notification per push.
 */
package ru.garrorel.cc3.data.messaging

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.net.Uri
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.callbackFlow
import org.koin.core.annotation.Named
import org.koin.core.annotation.Single
import ru.garrorel.cc3.domain.base.entities.common.Push

/**
 * Holds the Firebase token (the cached one and the ones [MessagingService] receives) and shows
 * pushes in one notification channel.
 */
@Single
class NotificationsManager(
    private val context: Context,
    @Named("drawable.notification_icon")
    private val notificationIcon: Int,
    @Named("string.notification_channel_name")
    private val notificationChannelName: Int,
) {

    /**
     * There is no replay, so a token emitted while nobody collects is not delivered later. The
     * single extra slot lets tryEmit succeed while a collector is still handling the previous
     * token; beyond that, tryEmit returns false and the token is dropped from this flow.
     */
    private val newTokens = MutableSharedFlow<String>(extraBufferCapacity = 1)

    /** Tokens Firebase issues after start. */
    val tokens: Flow<String> = newTokens.asSharedFlow()

    /** The last token Firebase issued through [onNewToken]. */
    @Volatile
    private var lastToken: String? = null

    /**
     * Emits the token Firebase holds, or null when Firebase has none. Without a Firebase app
     * (not set up), the last token issued through [onNewToken].
     */
    fun getToken(): Flow<String?> = callbackFlow {
        // getInstance throws when no default Firebase app is set up, and runCatching turns that
        // into null.
        val firebaseMessaging = runCatching { FirebaseMessaging.getInstance() }.getOrNull()
        if (firebaseMessaging == null) {
            trySend(lastToken)
            close()
        } else {
            firebaseMessaging.token.addOnCompleteListener { task ->
                trySend(if (task.isSuccessful) task.result else null)
                // Closing after the single send ends the flow, so each collection makes exactly
                // one token request and emits one value.
                close()
            }
        }
        // awaitClose suspends until one of the close calls above runs; a callbackFlow block that
        // returns without it fails.
        awaitClose()
    }

    fun onNewToken(token: String) {
        lastToken = token
        newTokens.tryEmit(token)
    }

    /**
     * Opens the app with the push deeplink as intent data when tapped.
     */
    fun showNotification(push: Push) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // This runs on every push. Creating a channel whose id already exists keeps the user's
        // settings for it and only updates the name.
        manager.createNotificationChannel(
            NotificationChannel(CHANNEL_ID, context.getString(notificationChannelName), NotificationManager.IMPORTANCE_DEFAULT)
        )
        // getLaunchIntentForPackage may return null, and then the notification is posted with no
        // tap action.
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?.setData(Uri.parse(push.deeplink))
        // push.hashCode() serves as both request code and notification id, so pushes with the same
        // hash replace each other's notification. FLAG_UPDATE_CURRENT refreshes the data of a
        // matching PendingIntent.
        val pendingIntent = intent?.let {
            PendingIntent.getActivity(context, push.hashCode(), it, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        }
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(notificationIcon)
            .setContentTitle(push.title)
            .setContentText(push.body)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .build()
        manager.notify(push.hashCode(), notification)
    }

    private companion object {
        const val CHANNEL_ID = "default"
    }
}
