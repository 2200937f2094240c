/*
 * Declares the Retrofit endpoints for notifications, each taking the Authorization header value.
 * One call marks all notifications as read and returns nothing; the other two fetch either every
 * notification or only the unread ones.
 */
package ru.garrorel.cc3.data.network

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import ru.garrorel.cc3.data.network.responses.Response
import ru.garrorel.cc3.data.network.responses.profile.NotificationResponse

interface NotificationsApiService {

    @POST("v1/notify/update/read")
    suspend fun markAllNotificationsAsRead(@Header("Authorization") sessionToken: String)

    @GET("v1/notify/all")
    suspend fun getNotifications(@Header("Authorization") sessionToken: String): Response<List<NotificationResponse>>

    @GET("v1/notify/unread")
    suspend fun getUnreadNotifications(@Header("Authorization") sessionToken: String): Response<List<NotificationResponse>>

}
