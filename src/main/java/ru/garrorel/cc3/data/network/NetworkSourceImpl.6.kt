package ru.garrorel.cc3.data.network

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.koin.core.annotation.Single
import ru.garrorel.cc3.data.network.mappers.map
import ru.garrorel.cc3.domain.base.entities.common.Product
import ru.garrorel.cc3.domain.base.entities.common.WebViewData
import ru.garrorel.cc3.domain.base.entities.profile.Notification
import ru.garrorel.cc3.domain.base.entities.region.Delivery
import ru.garrorel.cc3.domain.base.entities.region.DeliveryId
import ru.garrorel.cc3.domain.base.sources.NetworkSource
import java.util.Locale

@Single
internal class NetworkSourceImpl(
    private val apiService: ApiService,
) : NetworkSource {
    
    override fun getFavoriteProducts(sessionToken: String): Flow<List<Product>> {
        return flow { emit(apiService.getFavoriteProducts(sessionToken.toAuthorization()).data.map { it.map() }) }
    }

    override fun getNotifications(sessionToken: String): Flow<List<Notification>> {
        return flow { emit(apiService.getNotifications(sessionToken.toAuthorization()).data.map { it.map() }) }
    }

    override fun getUnreadNotifications(sessionToken: String): Flow<List<Notification>> {
        return flow { emit(apiService.getUnreadNotifications(sessionToken.toAuthorization()).data.map { it.map() }) }
    }

    override fun markAllNotificationsAsRead(sessionToken: String): Flow<Unit> {
        return flow {
            // Unit is emitted only after the call returns; a failed call emits nothing and throws
            // to the collector.
            apiService.markAllNotificationsAsRead(sessionToken.toAuthorization())
            emit(Unit)
        }
    }

    override fun getWebviewData(sessionToken: String, path: String): Flow<WebViewData> {
        return flow { emit(apiService.getWebviewData(sessionToken.toAuthorization(), path).data.map()) }
    }

    override fun downloadFileFromWebView(
        url: String,
        userAgent: String,
        fileName: String,
        mimeType: String
    ): Flow<Unit> = flow {
        val request = DownloadManager.Request(Uri.parse(url))
        val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        request.setMimeType(mimeType)
        // DownloadManager makes its own request, so this passes the web view's user agent on to
        // the server.
        request.addRequestHeader("User-Agent", userAgent)
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        downloadManager.enqueue(request)
        // Emits as soon as the download is queued, not when the file has finished downloading.
        emit(Unit)
    }

    override fun getDeliveries(locale: Locale): Flow<Pair<List<Delivery>, List<Delivery>>> {
        // The delivery id is resolved when this method is called, not when the flow is collected,
        // so the locale's country is read once per call.
        val deliveryId = DeliveryId.fromValue(locale.country, false).name
        // Cold flow: each collection sends a new request and emits one mapped pair.
        return flow {
            val deliveries = apiService.getDeliveries(deliveryId)
            emit(deliveries.data.map(locale))
        }
    }
}
