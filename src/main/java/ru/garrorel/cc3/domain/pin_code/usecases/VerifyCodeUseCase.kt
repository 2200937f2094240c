/*
 * Verifies a PIN code on the server using the stored session token, producing a flow of true when
 * the verify call emits and false when it fails with HTTP 400; any other error is rethrown to the
 * collector.
 */
package ru.garrorel.cc3.domain.pin_code.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.map
import org.koin.core.annotation.Factory
import ru.garrorel.cc3.domain.base.sources.DataStoreSource
import ru.garrorel.cc3.domain.base.sources.NetworkSource
import ru.garrorel.cc3.domain.base.utils.HttpException

@Factory
class VerifyCodeUseCase(
    private val dataStoreSource: DataStoreSource,
    private val networkSource: NetworkSource
) {

    operator fun invoke(code: String): Flow<Boolean> {
        // flatMapConcat runs one verification per emitted token, in order, so a second token waits
        // until the first check finishes.
        return dataStoreSource.getSessionToken()
            .flatMapConcat { token ->
                networkSource.verifyCode(token, code)
                    .map { true }
                    // An invalid code is reported by the server as HTTP 400; map it to false
                    .catch { if (it is HttpException && it.code == INVALIDATE_CODE) emit(false) else throw it }
            }
    }

    companion object {
        /**
         * Only this exact status counts as a wrong code; for example a 401 or 500 still propagates
         * as an error.
         */
        const val INVALIDATE_CODE = 400
    }

}
