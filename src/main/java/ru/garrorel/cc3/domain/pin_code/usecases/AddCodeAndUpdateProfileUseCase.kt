/*
 * Sends the given code to the network source's addCodePassword along with the session token read
 * from the data store. Then, if the authorization check yields true, it sets the stored code
 * requirement to NONE.
 */
package ru.garrorel.cc3.domain.pin_code.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapConcat
import org.koin.core.annotation.Factory
import ru.garrorel.cc3.domain.base.entities.common.CodeRequirement
import ru.garrorel.cc3.domain.base.extensions.flatMapThrough
import ru.garrorel.cc3.domain.base.sources.DataBaseSource
import ru.garrorel.cc3.domain.base.sources.DataStoreSource
import ru.garrorel.cc3.domain.base.sources.NetworkSource
import ru.garrorel.cc3.domain.base.usecases.IsAuthorizedUseCase

@Factory
class AddCodeAndUpdateProfileUseCase(
    private val dataStoreSource: DataStoreSource,
    private val dataBaseSource: DataBaseSource,
    private val networkSource: NetworkSource,
    private val isAuthorizedUseCase: IsAuthorizedUseCase
) {
    /**
     * flatMapConcat handles each emitted token in turn, so a later token's network call starts
     * only after the previous inner flow completes.
     */
    operator fun invoke(code: String): Flow<Unit> = dataStoreSource.getSessionToken()
        .flatMapConcat { token ->
            networkSource.addCodePassword(token, code)
                .flatMapThrough {
                    isAuthorizedUseCase(false)
                        .flatMapConcat { isAuthorized ->
                            if (isAuthorized) dataBaseSource.updateCodeRequirement(
                                CodeRequirement.NONE
                            ) else emptyFlow()
                        }
                }
        }
}
