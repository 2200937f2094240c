/*
 * Fetches the communication languages for a country from the network and pairs them with the
 * locale used for the request. The session token and locale are combined with the project's zip
 * extension, then one network call runs per combined pair.
 */
package ru.garrorel.cc3.domain.base.usecases

import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.map
import org.koin.core.annotation.Factory
import ru.garrorel.cc3.domain.base.entities.region.Language
import ru.garrorel.cc3.domain.base.extensions.zip
import ru.garrorel.cc3.domain.base.sources.DataStoreSource
import ru.garrorel.cc3.domain.base.sources.NetworkSource

@Factory
class GetCommunicationLanguagesAndLocaleUseCase(
    private val dataStoreSource: DataStoreSource,
    private val networkSource: NetworkSource,
    private val getLocaleUseCase: GetLocaleUseCase
) {
    operator fun invoke(countryId: String): Flow<Pair<List<Language>, Locale>> {
        return zip(
            dataStoreSource.getSessionToken(),
            getLocaleUseCase()
        ).flatMapConcat { (sessionToken, locale) ->
            networkSource.getCommunicationLanguages(sessionToken, countryId, locale).map {
                // Keeping the locale beside the list tells the caller which locale the list was
                // requested in.
                it to locale
            }
        }
    }
}
