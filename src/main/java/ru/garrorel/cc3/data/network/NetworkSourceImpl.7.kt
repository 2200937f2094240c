package ru.garrorel.cc3.data.network

import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.koin.core.annotation.Single
import ru.garrorel.cc3.data.network.mappers.map
import ru.garrorel.cc3.domain.base.entities.common.Office
import ru.garrorel.cc3.domain.base.entities.profile.BonusAccount
import ru.garrorel.cc3.domain.base.entities.profile.ConsultantDetails
import ru.garrorel.cc3.domain.base.entities.profile.Directory
import ru.garrorel.cc3.domain.base.entities.profile.Order
import ru.garrorel.cc3.domain.base.sources.NetworkSource

/**
 * Each method returns a cold flow. The request runs only when the flow is collected, and again on
 * every collection, and the flow emits exactly one mapped value. A failing call throws to the
 * collector.
 */
@Single
class NetworkSourceImpl(
    private val apiService: ApiService,
) : NetworkSource {

    override fun getBonusAccount(sessionToken: String, months: Int): Flow<BonusAccount> = flow {
        val response = apiService.getBonusAccount(sessionToken.toAuthorization(), months)
        emit(response.data.map())
    }

    override fun getOrders(sessionToken: String, fromDate: String): Flow<List<Order>> = flow {
        val response = apiService.getOrders(sessionToken.toAuthorization(), fromDate)
        emit(response.data.map { it.map() })
    }

    override fun getConsultants(sessionToken: String): Flow<List<ConsultantDetails>> = flow {
        val response = apiService.getConsultants(sessionToken.toAuthorization())
        emit(response.data.map { it.map() })
    }

    override fun getSalesOffices(sessionToken: String, locale: Locale): Flow<List<Office>> = flow {
        val response = apiService.getSalesOffices(sessionToken.toAuthorization())
        // The locale is applied only while mapping; the request itself never receives it.
        emit(response.data.map { it.map(locale) })
    }

    override fun getDirectory(sessionToken: String, url: String): Flow<List<Directory>> = flow {
        val response = apiService.getDirectory(sessionToken.toAuthorization(), url)
        // The directory response nests its list one level deeper, under data.data.
        emit(response.data.data.map { it.map() })
    }

    override fun searchFiles(sessionToken: String, query: String): Flow<List<Directory>> = flow {
        val response = apiService.searchFiles(sessionToken.toAuthorization(), query)
        emit(response.data.map { it.map() })
    }
}
