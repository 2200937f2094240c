/*
 * Loads the consultation languages from the network using the stored session token and the current
 * locale, in the same way GetCommunicationLanguagesUseCase does except for the network call.
 */
package ru.garrorel.cc3.domain.profile.edit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import org.koin.core.annotation.Factory
import ru.garrorel.cc3.domain.base.entities.region.Language
import ru.garrorel.cc3.domain.base.extensions.zip
import ru.garrorel.cc3.domain.base.sources.DataStoreSource
import ru.garrorel.cc3.domain.base.sources.NetworkSource
import ru.garrorel.cc3.domain.base.usecases.GetLocaleUseCase

@Factory
class GetConsultationLanguagesUseCase(
    private val dataStoreSource: DataStoreSource,
    private val networkSource: NetworkSource,
    private val getLocaleUseCase: GetLocaleUseCase,
) {
    operator fun invoke(): Flow<List<Language>> {
        // The zipped pair is destructured into token and locale, and both locale.country and the
        // locale go to the request; flatMapConcat runs one request at a time, in emission order.
        return zip(dataStoreSource.getSessionToken(), getLocaleUseCase())
            .flatMapConcat { (token, locale) ->
                networkSource.getConsultationLanguage(token, locale.country, locale)
            }
    }
}
