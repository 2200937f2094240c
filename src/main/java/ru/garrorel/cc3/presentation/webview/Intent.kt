package ru.garrorel.cc3.presentation.webview

/**
 * Screen events, from user clicks and from the webview itself.
 */
sealed class Intent {

    /**
     * All download fields are non-null strings.
     */
    data class ClickDownloadFileIntent(
        val url: String,
        val userAgent: String,
        val fileName: String,
        val mimeType: String,
    ) : Intent()

    /**
     * Событие закрытия страницы
     */
    data object ClickBackAppBarIntent : Intent()

    /**
     * Первая привязка
     */
    data object FirstBindIntent : Intent()

    /**
     * Событие загрузки страницы webview завершено
     */
    data object WebviewPageFinished : Intent()
}
