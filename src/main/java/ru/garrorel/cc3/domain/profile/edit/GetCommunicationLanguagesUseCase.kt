/*
 * Loads the communication languages from the network, keyed by the stored session token and the
 * current locale, whose country is also passed as a separate argument.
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
class GetCommunicationLanguagesUseCase(
    private val dataStoreSource: DataStoreSource,
    private val networkSource: NetworkSource,
    private val getLocaleUseCase: GetLocaleUseCase
)  {

    operator fun invoke(): Flow<List<Language>> {
        // Each token and locale pair from the zipped flows starts one network request, and
        // flatMapConcat finishes that request's flow before taking the next pair.
        return zip(dataStoreSource.getSessionToken(), getLocaleUseCase())
            .flatMapConcat { (token, locale) ->
                networkSource.getCommunicationLanguages(token, locale.country, locale)
            }
    }
}
