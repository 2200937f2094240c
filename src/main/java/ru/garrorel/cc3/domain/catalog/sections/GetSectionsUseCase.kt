/*
 * Loads the catalog sections. It reads the session token from the data store and requests the
 * sections from the network with that token. It then passes the list through flatMapThrough
 * together with a preload of every section's image.
 */
package ru.garrorel.cc3.domain.catalog.sections

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import org.koin.core.annotation.Factory
import ru.garrorel.cc3.domain.base.entities.catalog.Section
import ru.garrorel.cc3.domain.base.extensions.flatMapThrough
import ru.garrorel.cc3.domain.base.sources.DataStoreSource
import ru.garrorel.cc3.domain.base.sources.ImagePreloaderSource
import ru.garrorel.cc3.domain.base.sources.NetworkSource

@Factory
class GetSectionsUseCase(
    private val dataStoreSource: DataStoreSource,
    private val networkSource: NetworkSource,
    private val imagePreloader: ImagePreloaderSource
) {
    operator fun invoke(): Flow<List<Section>> {
        // flatMapConcat finishes one sections request before starting the next, so a later token
        // waits its turn rather than cancelling an earlier fetch.
        return dataStoreSource.getSessionToken()
            .flatMapConcat { networkSource.getSections(it) }
            .flatMapThrough { imagePreloader.preload(it.map { it.image }) }
    }
}
