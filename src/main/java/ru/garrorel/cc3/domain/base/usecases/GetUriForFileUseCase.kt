/*
 * Asks the platform source to turn a file path into a URI string and returns that flow unchanged,
 * without checking the path here.
 */
package ru.garrorel.cc3.domain.base.usecases

import kotlinx.coroutines.flow.Flow

import org.koin.core.annotation.Factory

import ru.garrorel.cc3.domain.base.sources.PlatformSource

@Factory
class GetUriForFileUseCase(
    private val platformSource: PlatformSource
) {
    operator fun invoke(path: String) : Flow<String> {
        return platformSource.getUriForFile(path)
    }
}
