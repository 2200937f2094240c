/*
 * Checks a picture's attributes for a URI and either reports it as too large or uploads it and
 * saves the URI as the profile avatar. For each attribute pair, it chains the session token, input
 * stream, network upload and database update with flatMapConcat, so each step waits for the
 * previous one to emit.
 */
package ru.garrorel.cc3.domain.profile.edit

import java.io.InputStream
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import org.koin.core.annotation.Factory
import ru.garrorel.cc3.domain.base.sources.DataBaseSource
import ru.garrorel.cc3.domain.base.sources.DataStoreSource
import ru.garrorel.cc3.domain.base.sources.NetworkSource
import ru.garrorel.cc3.domain.base.sources.PlatformSource

@Factory
class CheckAndUploadAvatarUseCase(
    private val dataStoreSource: DataStoreSource,
    private val platformSource: PlatformSource,
    private val networkSource: NetworkSource,
    private val dataBaseSource: DataBaseSource
) {

    operator fun invoke(uri: String): Flow<Result> = flow {
        // Each attribute pair is checked on its own; because the test is >=, a size of exactly
        // 15_000_000 still yields SizeError and nothing is uploaded.
        getPictureAttributes(uri).collect { (filename, size) ->
            if (size >= MAX_SIZE) emit(Result.SizeError)
            else {
                // A null input stream throws IllegalStateException and ends the flow, a null
                // filename is sent as an empty string, and Success is emitted once per value the
                // database update emits.
                getSessionToken()
                    .flatMapConcat { token -> openInputStream(uri)
                        .flatMapConcat { inputStream -> uploadAvatar(
                            token = token,
                            inputStream = inputStream ?: error("InputStream is null"),
                            fileName = filename.orEmpty()
                        )}
                    }
                    .flatMapConcat { dataBaseSource.updateProfileAvatar(uri) }
                    .map { Result.Success }
                    .let { emitAll(it) }
            }
        }
    }

    private fun getSessionToken() = dataStoreSource.getSessionToken()

    private fun getPictureAttributes(uri: String) = platformSource.getPictureAttributes(uri = uri)

    private fun openInputStream(uri: String) = platformSource.openInputStream(uri = uri)

    private fun uploadAvatar(
        token: String,
        inputStream: InputStream,
        fileName: String
    ) = networkSource.uploadAvatar(
        token,
        inputStream,
        fileName
    )

    sealed class Result {
        data object SizeError : Result()
        data object Success : Result()
    }

    companion object {
        const val MAX_SIZE = 15_000_000L
    }
}
