/*
 * Fetches the WebViewData for a section path, authenticating with the session token read from
 * DataStoreSource before calling NetworkSource.
 */
package ru.garrorel.cc3.domain.webview

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import org.koin.core.annotation.Factory
import ru.garrorel.cc3.domain.base.entities.common.WebViewData
import ru.garrorel.cc3.domain.base.sources.DataStoreSource
import ru.garrorel.cc3.domain.base.sources.NetworkSource

/**
 * UseCase для получения данных для веб-страницы из раздела
 */
@Factory
class GetWebviewDataUseCase(
    private val dataStoreSource: DataStoreSource,
    private val networkSource: NetworkSource,
) {
    operator fun invoke(path: String): Flow<WebViewData> {
        // The network call waits for a token, so nothing is requested until DataStoreSource emits
        // one; every further token emission triggers another request for the same path.
        return dataStoreSource.getSessionToken().flatMapConcat { sessionToken ->
            networkSource.getWebviewData(
                sessionToken = sessionToken,
                path = path,
            )
        }
    }
}
