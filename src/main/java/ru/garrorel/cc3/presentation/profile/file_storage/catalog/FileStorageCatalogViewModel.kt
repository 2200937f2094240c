/*
 * Runs a file storage catalog screen as an MVI view model. Inside setup, each intent type is
 * filtered out of the shared intents stream and turned into a flow of state reducers and effects,
 * which is added to snapshots. Most handlers are helper objects that receive the view model
 * itself, so they all see its mutable fields. navigationStack holds the list shown at each level,
 * directoryList holds the list on screen, and downloadIsCanceled holds the cancel flag. Server
 * entries become row models through toObject and are ordered by toSorted, and back presses unwind
 * navigationStack in handleNavigationBack until the screen is left.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.catalog

import android.os.Environment
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform
import org.koin.android.annotation.KoinViewModel
import ru.garrorel.cc3.domain.base.entities.profile.Directory
import ru.garrorel.cc3.domain.base.extensions.toFormatter
import ru.garrorel.cc3.domain.base.usecases.GetUriForFileUseCase
import ru.garrorel.cc3.domain.profile.file_storage.DownloadFileUseCase
import ru.garrorel.cc3.domain.profile.file_storage.GetDirectoryUseCase
import ru.garrorel.cc3.domain.profile.file_storage.GetFileTypeUseCase
import ru.garrorel.cc3.domain.profile.file_storage.SearchFilesUseCase
import ru.garrorel.cc3.presentation.base.arch.MviViewModel
import ru.garrorel.cc3.presentation.base.extensions.handleUnauthorizedError
import ru.garrorel.cc3.presentation.base.extensions.indicateLoading
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R

@KoinViewModel
class FileStorageCatalogViewModel(
    internal val getDirectoryUseCase: GetDirectoryUseCase,
    searchFilesUseCase: SearchFilesUseCase,
    downloadFileUseCase: DownloadFileUseCase,
    getFileTypeUseCase: GetFileTypeUseCase,
    getUriForFileUseCase: GetUriForFileUseCase,
) : MviViewModel<Intent, Effect, State>() {

    /**
     * Maps each level's id to its list, in push order, and the last key is the level on screen.
     * LinkedHashMap keeps insertion order, so putting an id that is already present replaces its
     * list but does not move it to the end.
     */
    internal var navigationStack = LinkedHashMap<Long, List<State.DirectoryViewObject>>()

    /**
     * The list now on screen. It is replaced when the root loads and when back navigation restores
     * a level.
     */
    internal var directoryList: List<State.DirectoryViewObject> = emptyList()

    /**
     * Set by the cancel intent and reset to false at the start of each download click. The flag is
     * shared, so a new click also clears a cancel that was set earlier.
     */
    internal var downloadIsCanceled = false

    init {
        setup {
            initialState = State()

            // Loads the root once at start and again on each FirstBindIntent (the retry of a
            // failed load). flatMapLatest drops a load still running when a new one arrives.
            snapshots += intents
                .filterIsInstance<Intent.FirstBindIntent>()
                .map { Unit }
                .onStart { emit(Unit) }
                .flatMapLatest {
                    getDirectoryUseCase(ROOT_DIRECTORY_ID.toString())
                        .map { directories ->
                            directoryList = directories.map { toObject(it) }
                            // Clearing the stack before storing the root means a reload starts
                            // navigation over, with only key 0 left.
                            navigationStack.clear()
                            navigationStack[ROOT_DIRECTORY_ID] = directoryList

                            // The root is sorted by name with folders first, and an empty root
                            // shows the empty-folder stage instead of the list.
                            state {
                                copy(
                                    directories = toSorted(this@FileStorageCatalogViewModel.directoryList, sortByName = true),
                                    listViewStage = if (this@FileStorageCatalogViewModel.directoryList.isEmpty()) {
                                        State.ListViewStage.FOLDER_IS_EMPTY
                                    } else {
                                        State.ListViewStage.DIRECTORY_LIST
                                    }
                                )
                            }
                        }
                        .handleUnauthorizedError(RestartAppEffectAction(this@FileStorageCatalogViewModel))
                        .indicateLoading(CatalogLoadingIndicator(this@FileStorageCatalogViewModel))
                }

            // flatMapConcat handles folder clicks one after another, so a second click waits until
            // the flow for the first folder completes.
            snapshots += intents
                .filterIsInstance<Intent.ClickItemFolderIntent>()
                .flatMapConcat { intent ->
                    FolderContentsLoader(getDirectoryUseCase, this@FileStorageCatalogViewModel)(intent)
                }

            snapshots += intents
                .filterIsInstance<Intent.ClickItemFileIntent>()
                .flatMapConcat { intent ->
                    ClickItemFileHandler(this@FileStorageCatalogViewModel, getFileTypeUseCase, getUriForFileUseCase)(intent)
                }

            snapshots += intents
                .filterIsInstance<Intent.ClickButtonOpenIntent>()
                .flatMapConcat {
                    // The file the download wrote: the Downloads subfolder plus the sheet's name.
                    val file1 = File(getCoralClubDirectory(), currentState.downloadBottomSheetState.name)

                    openFile(file = file1, getUriForFileUseCase = getUriForFileUseCase)
                }

            // Both back sources share one sequential handler, so two quick presses unwind two
            // levels in order and never run over navigationStack at the same time.
            snapshots += merge(
                intents.filterIsInstance<Intent.ClickBackIntent>(),
                intents.filterIsInstance<Intent.ClickBackAppBarIntent>()
            )
                .flatMapConcat {
                    handleNavigationBack()
                }

            // flatMapLatest cancels the search for the previous text as soon as new text arrives,
            // so only the latest query can update the list.
            snapshots += intents
                .filterIsInstance<Intent.ChangeTextSearchIntent>()
                .flatMapLatest { intent ->
                    flow { ChangeTextSearchTransform(this@FileStorageCatalogViewModel, searchFilesUseCase)(this, intent) }
                }

            snapshots += intents
                .filterIsInstance<Intent.ClickActionMoreIntent>()
                .transform { ClickActionMoreCollector<Intent>(this, this@FileStorageCatalogViewModel).emit(it) }

            snapshots += DismissDownloadFlow(
                intents.filterIsInstance<Intent.DismissDialogDownloadIntent>(),
                this@FileStorageCatalogViewModel
            )

            snapshots += DismissErrorFlow(
                intents.filterIsInstance<Intent.DismissDialogErrorIntent>(),
                this@FileStorageCatalogViewModel
            )

            snapshots += SortClickFlow(
                intents.filterIsInstance<Intent.ClickButtonSortIntent>(),
                this@FileStorageCatalogViewModel
            )

            snapshots += SortByNameFlow(
                intents.filterIsInstance<Intent.ClickButtonSortByNameIntent>(),
                this@FileStorageCatalogViewModel
            )

            snapshots += SortByDateFlow(
                intents.filterIsInstance<Intent.ClickButtonSortByDateIntent>(),
                this@FileStorageCatalogViewModel
            )

            snapshots += DismissSortFlow(
                intents.filterIsInstance<Intent.DismissDialogSortIntent>(),
                this@FileStorageCatalogViewModel
            )

            snapshots += intents
                .filterIsInstance<Intent.ClickButtonShareIntent>()
                .transform { ShareIntentFlowCollector(this, this@FileStorageCatalogViewModel).emit(it) }

            snapshots += intents
                .filterIsInstance<Intent.ReceiveResultIntent>()
                .transform { ReceiveResultMapCollector(this, this@FileStorageCatalogViewModel).emit(it) }

            // flatMapMerge lets several download flows run at the same time instead of queuing
            // them.
            snapshots += intents
                .filterIsInstance<Intent.ClickButtonDownloadIntent>()
                .flatMapMerge { intent ->
                    downloadIsCanceled = false
                    DownloadClickHandler(this@FileStorageCatalogViewModel, downloadFileUseCase)(intent)
                }

            // This stream produces no snapshots, and its only effect is setting the flag.
            snapshots += intents
                .filterIsInstance<Intent.ClickButtonCancelIntent>()
                .onEach {
                    downloadIsCanceled = true
                }
                .ignoreElements()
        }
    }

    /**
     * Converts a server entry into a row model. The size is divided by 1024, so 2048 bytes show as
     * 2. The extension is the text after the last dot, lowercased, so Report.PDF gives pdf, and a
     * name with no dot gives an empty extension and FileType.OTHER.
     */
    fun toObject(directory: Directory): State.DirectoryViewObject {
        val fileSize = UiText(R.string.file_storage_file_size, directory.size / BYTES_TO_KILOBYTES)
        // A file counts as present when a file with the same name exists in
        // Downloads/SampleFolder. The last constructor argument is true only for entries that are
        // files with no such local copy, so it is always false for folders.
        val fileInStorage = File(getCoralClubDirectory(), directory.name).exists()
        val fileExtension = directory.name.substringAfterLast('.', "").lowercase()

        return State.DirectoryViewObject(
            directory.id,
            directory.name,
            String.format(
                directory.date,
                dateFormatter
            ),
            directory.isFile,
            directory.link,
            fileSize,
            UiText.Plurals(
                R.plurals.file_storage_folder_subtitle,
                directory.quantityFile,
                directory.quantityFile
            ),
            fileExtension.getFileType(),
            directory.isFile && !fileInStorage
        )
    }

    /**
     * Builds the download sheet from a (done, total) pair. The ratio is done divided by total as a
     * Float, so 512 of 2048 gives 0.25, and a total of 0 gives NaN or Infinity rather than an
     * exception.
     */
    fun toBottomSheetState(
        selectedFile: State.DirectoryViewObject,
        progress: Pair<Long, Long>,
        fileDownloadBottomSheetStage: State.DownloadBottomSheetState.DownloadBottomSheetStage
    ): State.DownloadBottomSheetState {
        val progressData = progress
        val loading = fileDownloadBottomSheetStage
        val progressValue = progressData.first.toFloat() / progressData.second
        val progressTitle = UiText(
            R.string.file_storage_progress_value,
            progressData.first,
            progressData.second
        )

        return State.DownloadBottomSheetState(
            true,
            selectedFile.id,
            selectedFile.name,
            selectedFile.fileTypeIcon,
            progressValue,
            progressTitle,
            loading
        )
    }

    // Folders first; by name ascending, otherwise by date descending
    fun toSorted(directories: List<State.DirectoryViewObject>, sortByName: Boolean): List<State.DirectoryViewObject> {
        return if (sortByName) {
            directories.sortedWith(
                compareByDescending<State.DirectoryViewObject> { !it.isFile }
                    .thenBy { it.name.lowercase() }
            )
        } else {
            // When sorting by date, files are put first in ascending createdAt order and then the
            // whole list is reversed. This puts folders first and each group in descending
            // createdAt, so files at t1 < t2 come out as t2, t1.
            directories.sortedWith(
                compareByDescending<State.DirectoryViewObject> { it.isFile }
                    .thenBy { it.createdAt }
            ).reversed()
        }
    }

    /**
     * The use case is called only when the returned flow is collected, because the call sits
     * inside the flow builder.
     */
    fun openFile(
        file: File,
        getUriForFileUseCase: GetUriForFileUseCase,
    ): Flow<Pair<(State) -> State, List<(State) -> Effect>>> = flow {
        // One open effect per uri the use case emits.
        emitAll(OpenFileFlow(getUriForFileUseCase(file.absolutePath), this@FileStorageCatalogViewModel, file))
    }

    /**
     * The presence check in toObject and the open step both resolve names against this folder, so
     * they look at the same path.
     */
    fun getCoralClubDirectory(): File = File(
        Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DOWNLOADS
        ),
        CORAL_CLUB_FOLDER
    )

    /**
     * Works on a copy of the stack and assigns navigationStack only in the branches that stay on
     * screen. When a pop would leave nothing, the stack keeps its last entry and
     * NavigateBackEffect is emitted instead. For example, [0, 5] pops to [0] and shows the root,
     * and back on [0] leaves the screen.
     */
    fun handleNavigationBack(): Flow<Pair<(State) -> State, List<(State) -> Effect>>> = flow {
        val newStack = LinkedHashMap(navigationStack)
        newStack.keys.lastOrNull()?.let { newStack.remove(it) }

        when {
            // For example, [0, 2, 9] pops 9, finds key 2 on top, and pops that too, leaving [0].
            newStack.isNotEmpty() && newStack.keys.last() == FILE_SEARCH_ID -> {
                // Leaving search results also drops the entry saved before the search
                val updatedStack = LinkedHashMap(newStack)
                updatedStack.keys.lastOrNull()?.let { updatedStack.remove(it) }

                // When the second pop empties the stack, directoryList is kept and only re-sorted
                // with folders first. sortedBy is stable, so the earlier order holds within each
                // group.
                if (updatedStack.isEmpty()) {
                    navigationStack = updatedStack

                    emit(state {
                        copy(
                            directories = this@FileStorageCatalogViewModel.directoryList.sortedBy { it.isFile }
                        )
                    })
                } else {
                    // listViewStage is left unchanged here, unlike in the plain pop branch below.
                    directoryList = updatedStack[updatedStack.keys.last()] ?: emptyList()
                    navigationStack = updatedStack

                    emit(state {
                        copy(
                            directories = this@FileStorageCatalogViewModel.directoryList
                        )
                    })
                }
            }

            newStack.isNotEmpty() -> {
                directoryList = newStack[newStack.keys.last()] ?: emptyList()
                navigationStack = LinkedHashMap(newStack)

                emit(
                    state {
                        copy(
                            directories = this@FileStorageCatalogViewModel.directoryList,
                            listViewStage = if (this@FileStorageCatalogViewModel.directoryList.isEmpty()) {
                                State.ListViewStage.FOLDER_IS_EMPTY
                            } else {
                                State.ListViewStage.DIRECTORY_LIST
                            }
                        )
                    }
                )
            }

            else -> {
                emit(effect { Effect.NavigateBackEffect })
            }
        }
    }

    /**
     * Matches lowercase extensions only, which toObject supplies. Anything not listed maps to
     * OTHER.
     */
    private fun String.getFileType(): State.FileType {
        return when (this) {
            in setOf("pdf") -> {
                State.FileType.PDF
            }
            in setOf("doc", "docx") -> {
                State.FileType.WORD
            }
            in setOf("xls", "xlsx") -> {
                State.FileType.EXCEL
            }
            in setOf("ppt", "pptx") -> {
                State.FileType.PRESENTATION
            }
            in setOf("zip", "rar", "7z") -> {
                State.FileType.ARCHIVE
            }
            in setOf("png", "jpg", "jpeg", "bmp", "gif") -> {
                State.FileType.IMAGE
            }
            in setOf("mp3", "wav", "ogg") -> {
                State.FileType.AUDIO
            }
            in setOf("mp4", "avi", "mov", "mkv") -> {
                State.FileType.VIDEO
            }
            else -> {
                State.FileType.OTHER
            }
        }
    }

    companion object {
        /**
         * Root key, and the id requested from GetDirectoryUseCase on each root load.
         */
        const val ROOT_DIRECTORY_ID = 0L
        /**
         * The key that handleNavigationBack looks for on top of the stack after the first pop.
         */
        const val FILE_SEARCH_ID = 2L
        /**
         * Divisor for the size shown in each row.
         */
        const val BYTES_TO_KILOBYTES = 1024
        /**
         * Subfolder of the public Downloads directory that getCoralClubDirectory resolves.
         */
        const val CORAL_CLUB_FOLDER = "SampleFolder"

        /**
         * One formatter, built with the companion, is shared by every date conversion in toObject.
         */
        internal val dateFormatter = "dd.MM.yyyy HH:mm:ss".toFormatter()
        internal val IMAGE_MIME_TYPES = listOf(
            "image/jpeg",
            "image/png",
            "image/x-png",
            "image/gif",
        )
    }
}
