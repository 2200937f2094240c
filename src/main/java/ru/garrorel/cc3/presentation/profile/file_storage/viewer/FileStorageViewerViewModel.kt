/*
 * Drives the file viewer screen as an MVI view model. The initial State comes from saved
 * navigation arguments, and each Intent type is mapped to a flow of reducer and effect pairs.
 * Downloads run through DownloadFileIntentHandler, and cancellation goes through the shared
 * downloadIsCanceled flag. The small reducer classes call bottomSheetState to build the sheet for
 * each stage.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.viewer

import android.os.Environment
import androidx.lifecycle.SavedStateHandle
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transform
import org.koin.android.annotation.KoinViewModel
import ru.garrorel.cc3.domain.base.usecases.GetUriForFileUseCase
import ru.garrorel.cc3.domain.profile.file_storage.DownloadFileUseCase
import ru.garrorel.cc3.presentation.base.arch.MviViewModel
import ru.garrorel.cc3.presentation.base.extensions.indicateLoading
import ru.garrorel.cc3.presentation.base.extensions.onUnauthorized
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R

@KoinViewModel
class FileStorageViewerViewModel(
    downloadFileUseCase: DownloadFileUseCase,
    getUriForFileUseCase: GetUriForFileUseCase,
    handle: SavedStateHandle,
) : MviViewModel<Intent, Effect, State>() {

    companion object {
        const val ARGUMENT_ID = "id"
        const val ARGUMENT_NAME = "name"
        const val ARGUMENT_LINK = "link"
        const val CORAL_CLUB_FOLDER = "SampleFolder"
        const val BYTES_TO_KILOBYTES = 1024
    }

    /**
     * The cancel intent sets this flag, and DownloadErrorHandler clears it when a
     * CancellationException arrives, so a later download starts without a stale cancel.
     */
    internal var downloadIsCanceled = false
    /**
     * Each saved-state argument is null when its key is absent, and readers fall back to 0 or an
     * empty string.
     */
    internal val _id: Long? = handle[ARGUMENT_ID]
    internal val _name: String? = handle[ARGUMENT_NAME]
    internal val _link: String? = handle[ARGUMENT_LINK]

    init {
        setup {
            initialState = State(
                id = _id ?: 0,
                name = _name.orEmpty(),
                link = _link.orEmpty()
            )

            // The menu is the bottom sheet in the MENU stage, built by ShowMenuState with a zero
            // progress pair.
            intent<Intent.ClickActionMoreIntent> {
                transform {
                    emit(state(ShowMenuState(this@FileStorageViewerViewModel)))
                }
            }

            intent<Intent.ClickButtonDownloadIntent> {
                // flatMapMerge keeps earlier downloads running, so repeated clicks download
                // concurrently instead of restarting. Progress items become the loading stage, the
                // last one sends the result effect before the done stage, and a pending cancel
                // request aborts the download through the error handler.
                flatMapMerge { intent ->
                    DownloadFileIntentHandler(this@FileStorageViewerViewModel, downloadFileUseCase)(intent)
                }
            }

            intent<Intent.DismissDialogDownloadIntent> {
                transform {
                    emit(state { copy(downloadBottomSheetState = State.DownloadBottomSheetState(isVisible = false)) })
                }
            }

            // Each share intent is handed to ShareLinkCollector together with the current flow
            // collector, which does the emitting.
            intent<Intent.ClickButtonShareIntent> {
                transform { ShareLinkCollector(this, this@FileStorageViewerViewModel).emit(it) }
            }

            intent<Intent.ClickButtonOpenIntent> {
                transform {
                    // The target is the download folder joined with the file name from the current
                    // state, read at the moment the click is handled.
                    emitAll(openFile(File(getCoralClubDirectory(), currentState.name), getUriForFileUseCase))
                }
            }

            intent<Intent.ClickButtonCancelIntent> {
                // This intent yields no state or effect: ignoreElements drops it once the flag is
                // raised.
                onEach { downloadIsCanceled = true }.ignoreElements()
            }

            intent<Intent.ClickBackAppBarIntent> {
                // Leaving sends the file id back, or 0 when no id argument was given.
                map { effect { Effect.SendResultEffect(_id ?: 0) } }
            }
        }
    }

    /**
     * Hides the bottom sheet first, then turns each URI the use case emits into an OpenFileEffect
     * for the same file.
     */
    internal fun openFile(
        file: File,
        getUriForFileUseCase: GetUriForFileUseCase,
    ): Flow<Pair<(State) -> State, List<(State) -> Effect>>> = flow {
        emit(state { copy(downloadBottomSheetState = State.DownloadBottomSheetState(isVisible = false)) })
        emitAll(getUriForFileUseCase(file.absolutePath).map { fileUri -> effect(OpenFileEffect(fileUri, file)) })
    }

    /**
     * Builds the path of the folder from the companion constant inside the public Downloads
     * directory. It only builds the path and does not create the folder.
     */
    internal fun getCoralClubDirectory(): File {
        val downloadsPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        val coralClubFolder = File(downloadsPath, CORAL_CLUB_FOLDER)

        return coralClubFolder
    }

    /**
     * Progress is the downloaded amount divided by the total, as a float; for example, (512, 1024)
     * gives 0.5. The title string gets both raw numbers. Id and name come from the saved
     * arguments, not from the current state.
     */
    internal fun bottomSheetState(
        progressData: Pair<Long, Long>,
        loading: State.DownloadBottomSheetState.DownloadBottomSheetStage,
    ): State.DownloadBottomSheetState {
        val progress = progressData.first / progressData.second.toFloat()
        val progressText = UiText(
            R.string.file_storage_progress_value,
            progressData.first,
            progressData.second,
        )
        return State.DownloadBottomSheetState(
            isVisible = true,
            id = _id ?: 0,
            name = _name.orEmpty(),
            progressValue = progress,
            progressTitle = progressText,
            stage = loading
        )
    }
}
