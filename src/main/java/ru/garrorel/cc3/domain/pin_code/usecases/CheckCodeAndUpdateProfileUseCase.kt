/*
 * Checks an entered code with the server using the stored session token and the minutes left until
 * the end of the day. For an authorized user it then clears the stored code requirement and, if
 * asked, unmasks the balance. A successful check maps to true. A 400 response becomes false, and
 * other errors still reach the collector.
 */
package ru.garrorel.cc3.domain.pin_code.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.map
import org.koin.core.annotation.Factory
import ru.garrorel.cc3.domain.base.entities.common.CodeRequirement
import ru.garrorel.cc3.domain.base.extensions.flatMapThrough
import ru.garrorel.cc3.domain.base.extensions.zip
import ru.garrorel.cc3.domain.base.sources.DataBaseSource
import ru.garrorel.cc3.domain.base.sources.DataStoreSource
import ru.garrorel.cc3.domain.base.sources.NetworkSource
import ru.garrorel.cc3.domain.base.sources.PlatformSource
import ru.garrorel.cc3.domain.base.usecases.IsAuthorizedUseCase
import ru.garrorel.cc3.domain.base.utils.HttpException

@Factory
class CheckCodeAndUpdateProfileUseCase(
    private val dataStoreSource: DataStoreSource,
    private val platformSource: PlatformSource,
    private val dataBaseSource: DataBaseSource,
    private val networkSource: NetworkSource,
    private val isAuthorizedUseCase: IsAuthorizedUseCase,
) {
    /**
     * shouldUnmaskBalance defaults to false, so the balance mask is left unchanged unless the
     * caller opts in.
     */
    operator fun invoke(code: String, shouldUnmaskBalance: Boolean = false): Flow<Boolean> =
        zip(dataStoreSource.getSessionToken(), platformSource.getMinutesUntilEndOfDay())
            .flatMapConcat { (token, minutesUntilEndOfDate) ->
                networkSource.checkCodePassword(token, code, minutesUntilEndOfDate).map { true }
                    .flatMapThrough {
                        isAuthorizedUseCase(false).flatMapConcat { isAuthorized ->
                            if (isAuthorized) {
                                dataBaseSource.updateCodeRequirement(CodeRequirement.NONE)
                            } else {
                                // The empty flow emits nothing, so the following flatMapConcat
                                // never runs and an unauthorized user's balance mask is never
                                // touched.
                                emptyFlow()
                            }
                        }.flatMapConcat {
                            if (shouldUnmaskBalance) {
                                dataStoreSource.setBalanceMasked(false)
                            } else {
                                emptyFlow()
                            }
                        }
                    }
                    // A rejected code is reported as false instead of an error
                    .catch {
                        // Only an HttpException with status 400 counts as a wrong code. Other
                        // status codes, network failures and any other exception are rethrown.
                        if (it is HttpException && it.code == INVALIDATE_CODE) {
                            emit(false)
                        } else {
                            throw it
                        }
                    }
            }

    private companion object {
        const val INVALIDATE_CODE = 400
    }
}
