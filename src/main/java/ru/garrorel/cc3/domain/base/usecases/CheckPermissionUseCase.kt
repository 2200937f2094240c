/*
 * Forwards a permission name to the platform source and returns its Boolean flow as the result,
 * unchanged.
 */
package ru.garrorel.cc3.domain.base.usecases

import kotlinx.coroutines.flow.Flow
import org.koin.core.annotation.Factory
import ru.garrorel.cc3.domain.base.sources.PlatformSource

@Factory
class CheckPermissionUseCase(
    private val platformSource: PlatformSource,
) {
    operator fun invoke(permission: String): Flow<Boolean> =
        platformSource.checkPermission(permission)
}
