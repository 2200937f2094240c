/*
 * Loads the entries of one directory. It reads the stored session token first, then asks the
 * network source for the directory with the given id using that token.
 */
package ru.garrorel.cc3.domain.profile.file_storage

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import org.koin.core.annotation.Factory
import ru.garrorel.cc3.domain.base.entities.profile.Directory
import ru.garrorel.cc3.domain.base.sources.DataStoreSource
import ru.garrorel.cc3.domain.base.sources.NetworkSource

@Factory
class GetDirectoryUseCase(
    private val dataStoreSource: DataStoreSource,
    private val networkSource: NetworkSource
) {
    operator fun invoke(id: String): Flow<List<Directory>> =
        dataStoreSource.getSessionToken().flatMapConcat { token ->
            networkSource.getDirectory(token, id)
        }
}
