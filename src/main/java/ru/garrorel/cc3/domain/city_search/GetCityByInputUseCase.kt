/*
 * Searches for cities that match a typed query within one country, sending the stored session
 * token along with the query and country id.
 */
package ru.garrorel.cc3.domain.city_search

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import org.koin.core.annotation.Factory
import ru.garrorel.cc3.domain.base.entities.region.City
import ru.garrorel.cc3.domain.base.sources.DataStoreSource
import ru.garrorel.cc3.domain.base.sources.NetworkSource

@Factory
class GetCityByInputUseCase(
    private val dataStoreSource: DataStoreSource,
    private val networkSource: NetworkSource
) {
    operator fun invoke(query: String, countryId: String): Flow<List<City>> {
        // Each token the flow emits starts one city request, and flatMapConcat runs these requests
        // in order.
        return dataStoreSource.getSessionToken().flatMapConcat { networkSource.getCities(it, query, countryId) }
    }
}
