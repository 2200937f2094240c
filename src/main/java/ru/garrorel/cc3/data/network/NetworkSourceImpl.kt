package ru.garrorel.cc3.data.network

import android.app.DownloadManager
import android.content.ContentResolver
import kotlinx.coroutines.flow.flow
import org.koin.core.annotation.Single
import ru.garrorel.cc3.data.network.bodies.LoginBody
import ru.garrorel.cc3.data.network.mappers.map
import ru.garrorel.cc3.domain.base.entities.region.DeliveryId
import ru.garrorel.cc3.domain.base.sources.NetworkSource

/**
 * Koin keeps one instance per container, so all callers share it.
 */
@Single
internal class NetworkSourceImpl(
    private val apiService: ApiService,
    private val contentResolver: ContentResolver,
    private val downloadManager: DownloadManager,
) : NetworkSource {

    companion object {
        /** Значение, которе ожидает сервер для идентификации пола пользователя */
        private const val GENDER_FEMALE = "F"
        private const val GENDER_MALE = "M"
        private const val GENDER_NON_BINARY = "O"
    }

    /**
     * The flow is cold: the request runs only when the flow is collected and runs again on each
     * collection. A failed call throws to the collector and nothing is emitted.
     */
    override fun getSession(sessionToken: String) = flow {
        val data = apiService.getSession(
            sessionToken = sessionToken.toAuthorization()
        ).data.map()

        emit(data)
    }

    override fun openSession(
        deliveryId: DeliveryId,
        languageId: String,
        uuid: String,
        applicationToken: String,
        notificationToken: String,
    ) = flow {
        // Unlike getSession, the response data is emitted without mapping.
        val data = apiService.openSession(
            applicationToken = applicationToken.toAuthorization(),
            deliveryId = deliveryId,
            languageId = languageId,
            uuid = uuid,
            notificationToken = notificationToken,
        ).data

        emit(data)
    }

    override fun updateSession(sessionToken: String, languageId: String, deliveryId: DeliveryId) =
        flow {
            apiService.updateSession(
                sessionToken = sessionToken.toAuthorization(),
                languageId = languageId,
                deliveryId = deliveryId,
            )

            // Unit is emitted only after the call returns without throwing, so receiving it
            // signals success.
            emit(Unit)
        }

    override fun closeSession(sessionToken: String) = flow {
        apiService.closeSession(sessionToken.toAuthorization())
        emit(Unit)
    }

    override fun updateNotificationToken(sessionToken: String, notificationToken: String) = flow {
        apiService.updateNotificationToken(
            sessionToken = sessionToken.toAuthorization(),
            notificationToken = notificationToken,
        )

        emit(Unit)
    }

    override fun login(sessionToken: String, login: String, password: String) = flow {
        val data = apiService.login(
            sessionToken = sessionToken.toAuthorization(),
            body = LoginBody(
                login = login,
                password = password,
            ),
        ).data.map()

        emit(data)
    }

    override fun checkEmailDuplicates(email: String, countryId: String) = flow {
        // The response is ignored. Completing with Unit is the whole result, and a failure reaches
        // the collector as an exception.
        apiService.checkEmailDuplicates(
            email = email,
            countryId = countryId,
        )

        emit(Unit)
    }

    override fun getCities(sessionToken: String, query: String, countryId: String?) = flow {
        // Each element of the response list is mapped separately, so an empty list gives an empty
        // list.
        val data = apiService.getCities(
            sessionToken = sessionToken.toAuthorization(),
            query = query,
            countryId = countryId,
        ).data.map { it.map() }

        emit(data)
    }

    override fun getConsultant(
        sessionToken: String,
        memberId: Long?,
        phone: String?,
        placeId: String?,
        countryId: String?,
        city: String?,
        languages: List<String>?,
    ) = flow {
        // Every filter is nullable. This method checks none of them and forwards them unchanged.
        val data = apiService.getConsultant(
            sessionToken = sessionToken.toAuthorization(),
            memberId = memberId,
            phone = phone,
            placeId = placeId,
            countryId = countryId,
            city = city,
            languages = languages,
        ).data.map()

        emit(data)
    }

}
