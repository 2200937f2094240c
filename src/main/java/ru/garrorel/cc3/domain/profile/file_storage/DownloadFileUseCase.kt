/*
 * Downloads a file by passing the URL and output path straight to the network source and returning
 * its flow of number pairs unchanged.
 */
package ru.garrorel.cc3.domain.profile.file_storage

import kotlinx.coroutines.flow.Flow
import org.koin.core.annotation.Factory
import ru.garrorel.cc3.domain.base.sources.NetworkSource

@Factory
class DownloadFileUseCase(
    private val networkSource: NetworkSource
) {
    operator fun invoke(
        fileUrl: String,
        outputFilePath: String
    ): Flow<Pair<Long, Long?>> =
        networkSource.downloadFile(fileUrl, outputFilePath)
}
