/*
 * Exposes PlatformSource's file-type lookup for a list of file paths as a use case Koin creates
 * anew per injection.
 */
package ru.garrorel.cc3.domain.support

import kotlinx.coroutines.flow.Flow
import org.koin.core.annotation.Factory
import ru.garrorel.cc3.domain.base.sources.PlatformSource

/**
 * UseCase определения типа файлов
 */
@Factory
class GetFilesTypeUseCase(
    private val platformSource: PlatformSource,
) {
    operator fun invoke(filePaths: List<String>): Flow<List<String>> {
        return platformSource.getFilesType(filePaths)
    }
}
