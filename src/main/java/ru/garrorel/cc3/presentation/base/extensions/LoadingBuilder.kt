/*
 * Holds the handlers that indicateLoading destructures and emits. Each setter overwrites the
 * previous handler, and unset handlers stay null.
 */
package ru.garrorel.cc3.presentation.base.extensions

data class LoadingBuilder<T>(
    internal var onContent: ((() -> T))? = null,
    internal var onLoading: ((() -> T))? = null,
    internal var onError: ((Throwable) -> T)? = null
) {

    fun content(onContent: () -> T) {
        this.onContent = onContent
    }

    fun loading(onLoading: () -> T) {
        this.onLoading = onLoading
    }

    fun error(onError: (Throwable) -> T) {
        this.onError = onError
    }

    // Maps both loading and content states onto a single boolean flag.
    fun toggle(onToggle: (Boolean) -> T) {
        // Overwrites any earlier loading or content handler, and a later content or loading call
        // overrides it in turn.
        onLoading = { onToggle(true) }
        onContent = { onToggle(false) }
    }
}
