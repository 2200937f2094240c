/*
 * Drives a web-view screen whose page address comes from navigation arguments. On each first-bind
 * intent it loads the URL and token for that path and shows a loading cover while it waits. If the
 * load fails, it shows an error cover that carries the intent to resend, but an unauthorized error
 * restarts the app instead. When the page finishes loading, the cover is cleared. Download clicks
 * pass the file details to a use case and turn a few known failures into a toast, and the app-bar
 * back click becomes a navigation effect.
 */
package ru.garrorel.cc3.presentation.webview

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.map
import org.koin.android.annotation.KoinViewModel
import ru.garrorel.cc3.domain.webview.DownloadFromWebViewUseCase
import ru.garrorel.cc3.domain.webview.GetWebviewDataUseCase
import ru.garrorel.cc3.presentation.base.arch.MviViewModel
import ru.garrorel.cc3.presentation.base.composables.screens.WebviewDataViewObject
import ru.garrorel.cc3.presentation.base.extensions.getData
import ru.garrorel.cc3.presentation.base.extensions.handleUnauthorizedError
import ru.garrorel.cc3.presentation.base.extensions.indicateLoading
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R
import java.io.FileNotFoundException

@KoinViewModel
class WebviewViewModel(
    handle: SavedStateHandle,
    getWebviewDataUseCase: GetWebviewDataUseCase,
    downloadFromWebViewUseCase: DownloadFromWebViewUseCase
) : MviViewModel<Intent, Effect, State>() {

    companion object {
        const val ARGUMENT_TITLE = "title"

        const val ARGUMENT_PATH = "path"
    }

    /**
     * Both arguments must be present in the saved state, because requireNotNull throws
     * IllegalArgumentException otherwise and the view model cannot be built.
     */
    private val _title: Int = requireNotNull(handle.get<Int>(ARGUMENT_TITLE))
    private val _path: String = requireNotNull(handle.get<String>(ARGUMENT_PATH))

    init {
        setup {
            // The back button is hidden only when the path equals "basket" exactly, and every
            // other path shows it.
            initialState = State(
                isBackButtonVisible = _path != "basket",
                title = UiText(_title)
            )

            // Runs once on start and again on every FirstBindIntent (e.g. retry from the error cover)
            firstBindReplicableIntent<Intent.FirstBindIntent> {
                // flatMapConcat handles loads one after another, so a retry sent while a load is
                // still running waits for it to finish instead of starting a parallel request.
                flatMapConcat {
                    getWebviewDataUseCase.invoke(_path)
                        .map { data -> state { copy(webviewData = WebviewDataViewObject(data.url, data.token)) } }
                        .handleUnauthorizedError { effect { Effect.RestartAppEffect } }
                        .indicateLoading {
                            loading {
                                state { copy(coverState = State.CoverState.Loading) }
                            }
                            error { error ->
                                state {
                                    // Because the error cover stores FirstBindIntent, resending it
                                    // from the cover reruns this same load with the same path.
                                    copy(
                                        coverState = State.CoverState.Error(
                                            error.getData(),
                                            Intent.FirstBindIntent
                                        )
                                    )
                                }
                            }
                        }
                }
            }

            intent<Intent.ClickDownloadFileIntent> {
                // Download clicks are also queued in order, so a second click starts only after
                // the previous download flow has completed.
                flatMapConcat { intent ->
                    downloadFromWebViewUseCase.invoke(
                        intent.url,
                        intent.userAgent,
                        intent.fileName,
                        intent.mimeType
                    ).ignoreElements().catch { exception ->
                        when (exception) {
                            is IllegalArgumentException,
                            is SecurityException,
                            is FileNotFoundException -> {
                                // Only these three exception types produce a toast, and any other
                                // exception is still caught by catch and ends this download's flow
                                // without an effect.
                                emit(effect { Effect.ShowToastEffect(UiText(R.string.webview_download_error)) })
                            }
                        }
                    }
                }
            }

            // Setting coverState to null removes whichever cover, loading or error, is showing
            // once the page reports that it has finished.
            intent<Intent.WebviewPageFinished> {
                map { intent ->
                    state { copy(coverState = null) }
                }
            }

            intent<Intent.ClickBackAppBarIntent> {
                map {
                    effect { Effect.NavigateBackEffect }
                }
            }
        }
    }
}
