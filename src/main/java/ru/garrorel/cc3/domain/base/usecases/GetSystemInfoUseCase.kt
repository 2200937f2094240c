/*
 * Returns the platform source's system information flow as it is. Every invocation calls
 * getSystemInfo again and adds no mapping.
 */
package ru.garrorel.cc3.domain.base.usecases

import kotlinx.coroutines.flow.Flow

import org.koin.core.annotation.Factory

import ru.garrorel.cc3.domain.base.entities.profile.SystemInfo
import ru.garrorel.cc3.domain.base.sources.PlatformSource

@Factory
class GetSystemInfoUseCase(
    private val platformSource: PlatformSource
) {
    operator fun invoke() : Flow<SystemInfo> {
        return platformSource.getSystemInfo()
    }
}
