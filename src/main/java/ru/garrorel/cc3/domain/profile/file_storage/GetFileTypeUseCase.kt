/*
 * Gets a file's type through the platform source; a null emitted by that flow is passed on as is.
 */
package ru.garrorel.cc3.domain.profile.file_storage

import kotlinx.coroutines.flow.Flow
import org.koin.core.annotation.Factory
import ru.garrorel.cc3.domain.base.sources.PlatformSource

@Factory
class GetFileTypeUseCase(
    private val platformSource: PlatformSource
) {
    operator fun invoke(filePath: String): Flow<String?> =
        platformSource.getFileType(filePath)
}
