package ru.garrorel.cc3.data.network

import java.io.InputStream
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.koin.core.annotation.Single
import ru.garrorel.cc3.data.network.mappers.map
import ru.garrorel.cc3.domain.base.entities.auth.RegistrationData
import ru.garrorel.cc3.domain.base.entities.common.GroupReceiver
import ru.garrorel.cc3.domain.base.entities.profile.Profile
import ru.garrorel.cc3.domain.base.entities.region.Language
import ru.garrorel.cc3.domain.base.sources.NetworkSource

/**
 * Koin keeps one shared instance; the only state is apiService.
 */
@Single
class NetworkSourceImpl(
    private val apiService: ApiService
) : NetworkSource {

    /**
     * Every flow here is cold: the request is sent only when the flow is collected, and again on
     * each new collection. If apiService throws, the exception reaches the collector and nothing
     * is emitted.
     */
    override fun register(sessionToken: String, timeZone: Long, registrationData: RegistrationData): Flow<Int> =
        flow {
            val response = apiService.register(sessionToken.toAuthorization(), timeZone, registrationData)
            emit(response.data)
        }

    override fun getProfile(sessionToken: String, locale: Locale): Flow<Profile> =
        flow {
            val response = apiService.getProfile(sessionToken.toAuthorization())
            emit(response.data.map(locale))
        }

    override fun updateProfile(sessionToken: String, profile: Profile): Flow<Unit> =
        flow {
            apiService.updateProfile(sessionToken.toAuthorization(), profile)
            // Unit is emitted only after the call returns without throwing, so receiving it means
            // the update finished.
            emit(Unit)
        }

    override fun uploadAvatar(sessionToken: String, inputStream: InputStream, name: String): Flow<Unit> =
        flow {
            apiService.uploadAvatar(sessionToken.toAuthorization(), inputStream, name)
            emit(Unit)
        }

    override fun removeProfileAvatar(sessionToken: String): Flow<Unit> =
        flow {
            apiService.removeAvatar(sessionToken.toAuthorization())
            emit(Unit)
        }

    override fun getCommunicationLanguages(sessionToken: String, country: String, locale: Locale): Flow<List<Language>> =
        flow {
            val response = apiService.getCommunicationLanguages(sessionToken.toAuthorization(), country)
            emit(response.data.map(locale))
        }

    override fun getConsultationLanguage(sessionToken: String, country: String, locale: Locale): Flow<List<Language>> =
        flow {
            val response = apiService.getConsultationLanguages(sessionToken.toAuthorization(), country)
            emit(response.data.map(locale))
        }

    override fun getGroupReceivers(sessionToken: String): Flow<List<GroupReceiver>> =
        flow {
            val response = apiService.getGroupReceivers(sessionToken.toAuthorization())
            // Each element is mapped on its own, so an empty response list is emitted as an empty
            // list.
            emit(response.data.map { it.map() })
        }

    override fun getMemberById(sessionToken: String, id: Long): Flow<GroupReceiver> =
        flow {
            val response = apiService.getMemberById(sessionToken.toAuthorization(), id)
            emit(response.data.map())
        }

    override fun addGroupReceiver(sessionToken: String, receiver: GroupReceiver): Flow<Unit> =
        flow {
            apiService.addGroupReceiver(sessionToken.toAuthorization(), receiver)
            emit(Unit)
        }

}
