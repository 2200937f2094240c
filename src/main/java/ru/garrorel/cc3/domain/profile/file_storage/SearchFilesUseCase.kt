/*
 * Searches files by query. The stored session token is read first, then the network source runs
 * the search with it, and its list of directory entries is returned.
 */
package ru.garrorel.cc3.domain.profile.file_storage

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import org.koin.core.annotation.Factory
import ru.garrorel.cc3.domain.base.entities.profile.Directory
import ru.garrorel.cc3.domain.base.sources.DataStoreSource
import ru.garrorel.cc3.domain.base.sources.NetworkSource

@Factory
class SearchFilesUseCase(
    private val dataStoreSource: DataStoreSource,
    private val networkSource: NetworkSource
) {
    operator fun invoke(query: String): Flow<List<Directory>> =
        dataStoreSource.getSessionToken().flatMapConcat { token ->
            networkSource.searchFiles(token, query)
        }
}
