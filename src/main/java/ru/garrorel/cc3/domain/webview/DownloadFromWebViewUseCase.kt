/*
 * Downloads a file linked from a WebView through NetworkSource, sending no session token.
 */
package ru.garrorel.cc3.domain.webview

import kotlinx.coroutines.flow.Flow
import org.koin.core.annotation.Factory
import ru.garrorel.cc3.domain.base.sources.NetworkSource

/**
 * UseCase скачивания файла по ссылке с WebView
 */
@Factory
class DownloadFromWebViewUseCase(
    private val networkSource: NetworkSource,
) {
    operator fun invoke(
        url: String,
        userAgent: String,
        fileName: String,
        mimeType: String,
    ): Flow<Unit> {
        // Arguments are positional, so their order must match the parameter order of
        // downloadFileFromWebView.
        return networkSource.downloadFileFromWebView(
            url,
            userAgent,
            fileName,
            mimeType,
        )
    }
}
