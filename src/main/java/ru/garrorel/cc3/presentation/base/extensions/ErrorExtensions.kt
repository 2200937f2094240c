/*
 * Turns failures into user-facing error text and attaches loading, content and error states to
 * flows. getData picks an ErrorData by exception type. indicateLoading fills a LoadingBuilder from
 * the caller's block and emits its values at start, after the first item and on failure. The 401
 * and 403 checks test HttpException codes, and handleUnauthorizedError uses the 401 check to
 * replace that failure with one emitted value.
 */
package ru.garrorel.cc3.presentation.base.extensions

import java.net.SocketTimeoutException
import java.net.UnknownHostException

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.serialization.SerializationException

import ru.garrorel.cc3.domain.base.extensions.onAfterFirst
import ru.garrorel.cc3.domain.base.utils.HttpException
import ru.garrorel.cc3.presentation.base.composables.screens.ErrorData
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R

/**
 * A null receiver fails every `is` check, so it falls through to the unknown-error data.
 */
fun Throwable?.getData(): ErrorData =
    when {
        this is UnknownHostException || this is SocketTimeoutException -> ErrorData(
            title = UiText(R.string.error_internet_error),
            message = UiText(R.string.error_internet_error)
        )
        this is HttpException -> {
            // For example, code 500 with an empty message uses the formatted code resource, while
            // code 500 with message "Server Error" shows the literal "500 Server Error".
            val description = if (message.isNullOrEmpty()) {
                UiText(R.string.error_http_error_code, code)
            } else {
                UiText("$code $message")
            }
            ErrorData(
                title = UiText(R.string.error_http_error),
                message = description
            )
        }
        this is SerializationException -> ErrorData(
            title = UiText(R.string.error_json_error),
            message = UiText(R.string.error_json_error)
        )
        else -> ErrorData(
            title = UiText(R.string.error_unknown),
            message = UiText(R.string.error_unknown)
        )
    }

// Emits the loading state on start, the content state after the first item and the error state on failure.
fun <T> Flow<T>.indicateLoading(apply: LoadingBuilder<T>.() -> Unit): Flow<T> {
    // Destructuring follows the data class property order of onContent, onLoading, onError, so
    // reordering those properties would swap the handlers.
    val (onContent, onLoading, onError) = LoadingBuilder<T>().also(apply)
    return onAfterFirst { onContent?.let { emit(it()) } }
        .onStart { onLoading?.let { emit(it()) } }
        .catch { error ->
            error.printStackTrace()
            // With no error handler set, the failure is rethrown after its stack trace is printed.
            onError?.let { emit(it(error)) } ?: throw error
        }
}

fun Throwable.isUnauthorized() = this is HttpException && code == 401

fun Throwable.isForbidden() = this is HttpException && code == 403

fun <T : Pair<Function1<*, *>?, List<Function1<*, *>?>>> Flow<T>.handleUnauthorizedError(
    action: () -> T
): Flow<T> =
    catch { error ->
        if (error.isUnauthorized()) emit(action()) else throw error
    }
