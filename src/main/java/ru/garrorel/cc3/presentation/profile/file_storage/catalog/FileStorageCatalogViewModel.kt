package ru.garrorel.cc3.presentation.profile.file_storage.catalog

import android.os.Environment
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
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
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R

/**
 * Screen state for browsing the remote file storage: folder navigation, search, and downloads into
 * the public Downloads subfolder. navigationStack and directoryList live outside State, so the
 * intent flows below read and replace them directly.
 */
@KoinViewModel
internal class FileStorageCatalogViewModel(
    getDirectoryUseCase: GetDirectoryUseCase,
    searchFilesUseCase: SearchFilesUseCase,
    downloadFileUseCase: DownloadFileUseCase,
    getFileTypeUseCase: GetFileTypeUseCase,
    getUriForFileUseCase: GetUriForFileUseCase,
) : MviViewModel<Intent, Effect, State>() {

    /**
     * Maps each visited directory id, or FILE_SEARCH_ID, to the list that was shown there. The
     * last entry is the current level.
     */
    private var navigationStack = LinkedHashMap<Long, List<State.DirectoryViewObject>>()

    /**
     * The list for the current level, kept so that back navigation and restoring after a search
     * can show it again without reloading.
     */
    private var directoryList: List<State.DirectoryViewObject> = emptyList()

    private var downloadIsCanceled = false

    init {
        setup {
            setInitialState(
                State()
            )

            snapshots += flowOf(Unit)
                .flatMapLatest {
                    getDirectoryUseCase(
                        parentDirectoryId = ROOT_DIRECTORY_ID
                    ).transform {
                        when (it) {
                            is DataResult.Success -> {
                                // directoryList keeps the order it was received in; only the
                                // emitted state is sorted. The stack is reset to the root alone,
                                // so a reload always discards the folder path.
                                directoryList = it.data.map { it.toObject() }
                                navigationStack.clear()
                                navigationStack[ROOT_DIRECTORY_ID] = directoryList

                                emit(
                                    state {
                                        copy(
                                            directoryList = this@FileStorageCatalogViewModel.directoryList.toSorted(sortByName = true),
                                            listViewStage = if (this@FileStorageCatalogViewModel.directoryList.isEmpty()) {
                                                State.ListViewStage.FOLDER_IS_EMPTY
                                            } else {
                                                State.ListViewStage.DIRECTORY_LIST
                                            },
                                            isRefreshing = false
                                        )
                                    }
                                )
                            }

                            is DataResult.Error -> {
                                showError(it)
                            }
                        }
                    }
                }

            // onStart makes this load run once at start as well as on each RefreshListAction.
            // flatMapLatest drops a load still running when a new refresh arrives.
            snapshots += intents
                .filterIsInstance<Intent.User.RefreshListAction>()
                .map { Unit }
                .onStart { emit(Unit) }
                .flatMapLatest {
                    getDirectoryUseCase(
                        parentDirectoryId = ROOT_DIRECTORY_ID
                    ).transform {
                        when (it) {
                            is DataResult.Success -> {
                                directoryList = it.data.map { it.toObject() }
                                navigationStack.clear()
                                navigationStack[ROOT_DIRECTORY_ID] = directoryList

                                emit(
                                    state {
                                        copy(
                                            directoryList = this@FileStorageCatalogViewModel.directoryList.toSorted(sortByName = true),
                                            listViewStage = if (this@FileStorageCatalogViewModel.directoryList.isEmpty()) {
                                                State.ListViewStage.FOLDER_IS_EMPTY
                                            } else {
                                                State.ListViewStage.DIRECTORY_LIST
                                            },
                                            isRefreshing = false
                                        )
                                    }
                                )
                            }

                            is DataResult.Error -> {
                                showError(it)
                            }
                        }
                    }
                }

            snapshots += intents
                .filterIsInstance<Intent.User.EnterDirectory>()
                .flatMapConcat { intelinograph ->
                    val directoryId = when {
                        intelinograph.id == ROOT_DIRECTORY_ID -> 0L
                        else -> intelinograph.id
                    }

                    getDirectoryUseCase(
                        parentDirectoryId = directoryId
                    ).transform {
                        when (it) {
                            is DataResult.Success -> {
                                directoryList = it.data.map { it.toObject() }.toSorted(sortByName = true)
                                // toMutableMap keeps insertion order. Re-entering an id already on
                                // the stack replaces its list but keeps its position, so later
                                // entries stay after it.
                                val navigationStackValue = navigationStack.toMutableMap()
                                navigationStackValue[intelinograph.id] = directoryList
                                navigationStack = LinkedHashMap(navigationStackValue)

                                emit(
                                    state {
                                        copy(
                                            directoryList = this@FileStorageCatalogViewModel.directoryList,
                                            toolbarTitle = intelinograph.name
                                        )
                                    }
                                )
                            }

                            is DataResult.Error -> {
                                showError(it)
                            }
                        }
                    }
                }

            snapshots += intents
                .filterIsInstance<Intent.User.OpenFile>()
                .flatMapConcat { intelinograph ->
                    val file1 = File(getCoralClubDirectory(), intelinograph.name)

                    openFile(file = file1, getUriForFileUseCase = getUriForFileUseCase)
                }

            snapshots += intents
                .filterIsInstance<Intent.User.BackListener>()
                .flatMapConcat {
                    handleNavigationBack()
                }

            snapshots += intents
                .filterIsInstance<Intent.User.SearchFile>()
                .flatMapLatest { intelinograph ->
                    searchFilesUseCase(
                        name = intelinograph.name
                    ).transform {
                        when (it) {
                            is DataResult.Success -> {
                                // The current list is saved under FILE_SEARCH_ID only when results
                                // exist. An empty search pushes nothing, so going back from it
                                // pops the folder itself.
                                if (it.data.isNotEmpty()) {
                                    val navigationStackValue = navigationStack.toMutableMap()
                                    navigationStackValue[FILE_SEARCH_ID] = directoryList
                                    navigationStack = LinkedHashMap(navigationStackValue)
                                }

                                emit(
                                    state {
                                        copy(
                                            directoryList = it.data.map { it.toObject() }.toMutableList(),
                                            toolbarTitle = "",
                                            listViewStage = if (it.data.isEmpty()) {
                                                State.ListViewStage.SEARCH_LIST_EMPTY
                                            } else {
                                                State.ListViewStage.DIRECTORY_LIST
                                            }
                                        )
                                    }
                                )
                            }

                            is DataResult.Error -> {
                                showError(it)
                            }
                        }
                    }
                }

            snapshots += intents
                .filterIsInstance<Intent.User.ShowBottomSheetMenu>()
                .map { intelinograph ->
                    state {
                        copy(
                            downloadBottomSheetDialog = intelinograph.data.first.toObject().toBottomSheetState(
                                progressData = Pair(0L, intelinograph.data.first.size.toLong()),
                                loading = intelinograph.data.second
                            )
                        )
                    }
                }

            snapshots += intents
                .filterIsInstance<Intent.User.CloseBottomSheetMenu>()
                .map {
                    state {
                        copy(
                            downloadBottomSheetDialog = null
                        )
                    }
                }

            snapshots += intents
                .filterIsInstance<Intent.User.ShowCallbackMenu>()
                .map {
                    state {
                        copy(
                            callBackProgressDialog = true
                        )
                    }
                }

            snapshots += intents
                .filterIsInstance<Intent.User.CloseCallbackMenu>()
                .map {
                    state {
                        copy(
                            callBackProgressDialog = false
                        )
                    }
                }

            snapshots += intents
                .filterIsInstance<Intent.User.ShowCancelButton>()
                .map {
                    state {
                        copy(
                            showCancelDialog = true
                        )
                    }
                }

            snapshots += intents
                .filterIsInstance<Intent.User.CloseCancelButton>()
                .map {
                    state {
                        copy(
                            showCancelDialog = false
                        )
                    }
                }

            snapshots += intents
                .filterIsInstance<Intent.User.Download>()
                .flatMapMerge { intelinograph ->
                    downloadIsCanceled = false
                    flow {
                        downloadFileUseCase(
                            object : DownloadTask {
                                // This is a getter, so the use case reads the flag each time it
                                // asks, and a cancel sent after the download started still reaches
                                // it.
                                override val canceled get() = downloadIsCanceled
                                override val intelinographId = intelinograph.data.id
                                override val url = intelinograph.data.link
                                override val fileName = intelinograph.data.name
                                // fileTypeIcon must match one of State.FileType.entries; otherwise
                                // find returns null and !! throws.
                                override val fileType =
                                    State.FileType.entries.find { it == intelinograph.data.fileTypeIcon }!!
                                        .asDomain()
                            }
                        ).collect {
                            when (it) {
                                is DataResult.Success -> {
                                    emit(
                                        state {
                                            copy(
                                                downloadBottomSheetDialog = if (it.data.second == DownloadStage.FINISH) {
                                                    null
                                                } else {
                                                    intelinograph.data.toBottomSheetState(
                                                        progressData = Pair(
                                                            it.data.first,
                                                            intelinograph.data.size.toLong()
                                                        ),
                                                        loading = when {
                                                            // Progress is measured in bytes against the listed
                                                            // size. Once the received count reaches that size,
                                                            // the sheet switches to OPEN_LABEL, and FINISH
                                                            // closes it.
                                                            it.data.first < intelinograph.data.size -> {
                                                                State.DownloadBottomSheetState.DownloadBottomSheetStage.LOADING
                                                            }
                                                            else -> {
                                                                State.DownloadBottomSheetState.DownloadBottomSheetStage.OPEN_LABEL
                                                            }
                                                        }
                                                    )
                                                }
                                            )
                                        }
                                    )
                                }
                                is DataResult.Error -> {
                                    emit(
                                        effect {
                                            Effect.DownloadErrorEffect(
                                                message = UiText.DynamicString(
                                                    value = it.error.toMessage()
                                                )
                                            )
                                        }
                                    )
                                }
                            }
                        }
                    }
                }

            snapshots += intents
                .filterIsInstance<Intent.User.CancelDownload>()
                .onEach {
                    downloadIsCanceled = true
                }
                .ignoreElements()

            snapshots += intents
                .filterIsInstance<Intent.User.ChangeViewToGrid>()
                .transform {
                    emit(
                        state {
                            copy(
                                listViewStage = State.ListViewStage.GRID_LIST
                            )
                        }
                    )
                }

            snapshots += intents
                .filterIsInstance<Intent.User.ChangeViewToList>()
                .transform {
                    emit(
                        state {
                            copy(
                                listViewStage = State.ListViewStage.DIRECTORY_LIST
                            )
                        }
                    )
                }

            snapshots += intents
                .filterIsInstance<Intent.User.ShowCancelSearchDialog>()
                .transform {
                    emit(
                        state {
                            copy(
                                cancelSearchDialog = true
                            )
                        }
                    )
                }

            snapshots += intents
                .filterIsInstance<Intent.User.CloseCancelSearchDialog>()
                .transform {
                    emit(
                        state {
                            copy(
                                cancelSearchDialog = false
                            )
                        }
                    )
                }

            snapshots += intents
                .filterIsInstance<Intent.User.RestoreDirectoryList>()
                .transform {
                    emit(
                        state {
                            // The stack must not be empty and its last list must have at least one
                            // item; last() and first() throw otherwise. The title comes from the
                            // first item's name in that list.
                            copy(
                                directoryList = this@FileStorageCatalogViewModel.directoryList,
                                toolbarTitle = navigationStack.entries.last().value.first().name,
                                listViewStage = if (this@FileStorageCatalogViewModel.directoryList.isEmpty()) {
                                    State.ListViewStage.FOLDER_IS_EMPTY
                                } else {
                                    State.ListViewStage.DIRECTORY_LIST
                                },
                                searchText = ""
                            )
                        }
                    )
                }
        }
    }

    fun Directory.toObject(): State.DirectoryViewObject {
        val fileSize = UiText(R.string.file_storage_file_size, this.size / BYTES_TO_KILOBYTES)
        // The check is by file name only, inside the Downloads subfolder.
        val fileInStorage = File(getCoralClubDirectory(), this.name).exists()
        // With no dot the extension is empty, which maps to OTHER. "Report.PDF" gives "pdf", which
        // maps to PDF.
        val fileExtension = this.name.substringAfterLast('.', "").lowercase()

        return State.DirectoryViewObject(
            this.id,
            this.name,
            String.format(
                this.date,
                dateFormatter
            ),
            this.isFile,
            this.link,
            fileSize,
            UiText.Plurals(
                R.plurals.file_storage_folder_subtitle,
                this.quantityFile,
                this.quantityFile
            ),
            fileExtension.getFileType(),
            this.isFile && !fileInStorage
        )
    }

    fun State.DirectoryViewObject.toBottomSheetState(
        progressData: Pair<Long, Long>,
        loading: State.DownloadBottomSheetState.DownloadBottomSheetStage
    ): State.DownloadBottomSheetState {
        // Float division: 512 of 2048 bytes gives 0.25. A size of 0 yields NaN, or Infinity when
        // the byte count is above 0, rather than an exception.
        val progressValue = progressData.first.toFloat() / progressData.second
        val progressTitle = UiText(
            R.string.file_storage_progress_value,
            progressData.first,
            progressData.second
        )

        return State.DownloadBottomSheetState(
            true,
            this.id,
            this.name,
            this.fileTypeIcon,
            progressValue,
            progressTitle,
            loading
        )
    }

    // Folders first; by name ascending, otherwise by date descending
    fun List<State.DirectoryViewObject>.toSorted(sortByName: Boolean): List<State.DirectoryViewObject> {
        return if (sortByName) {
            sortedWith(
                compareByDescending<State.DirectoryViewObject> { !it.isFile }
                    .thenBy { it.name.lowercase() }
            )
        } else {
            sortedWith(
                compareByDescending<State.DirectoryViewObject> { it.isFile }
                    .thenBy { it.date }
            ).reversed()
        }
    }

    fun openFile(
        file: File,
        getUriForFileUseCase: GetUriForFileUseCase,
    ): Flow<Pair<(State) -> State, List<(State) -> Effect>>> = flow {
        // The use case must return a uri; null throws inside this flow and no effect is emitted.
        val uri = getUriForFileUseCase(file)!!

        emit(
            effect {
                Effect.OpenFileEffect(uri, file.absolutePath)
            }
        )
    }

    /**
     * External public Downloads directory, plus CORAL_CLUB_FOLDER.
     */
    fun getCoralClubDirectory(): File = File(
        Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DOWNLOADS
        ),
        CORAL_CLUB_FOLDER
    )

    fun handleNavigationBack(): Flow<Pair<(State) -> State, List<(State) -> Effect>>> = flow {
        val newStack = LinkedHashMap(navigationStack)
        // The stack is a LinkedHashMap keyed by directory id, so its insertion order is the path
        // from the root. Dropping the last key steps up one level, and the value under the new
        // last key is the list to show again.
        newStack.keys.lastOrNull()?.let { newStack.remove(it) }

        when {
            // Entering a folder from search results gives a stack like [0, 2, 7]. Going back
            // removes 7, sees FILE_SEARCH_ID, and removes it too, leaving [0], whose saved list is
            // shown. If nothing is left, the current list stays, with folders first.
            newStack.isNotEmpty() && newStack.keys.last() == FILE_SEARCH_ID -> {
                // Leaving search results also drops the entry saved before the search
                val updatedStack = LinkedHashMap(newStack)
                updatedStack.keys.lastOrNull()?.let { updatedStack.remove(it) }

                if (updatedStack.isEmpty()) {
                    navigationStack = updatedStack

                    emit(state {
                        copy(
                            directoryList = this@FileStorageCatalogViewModel.directoryList.sortedBy { it.isFile }
                        )
                    })
                } else {
                    directoryList = updatedStack[updatedStack.keys.last()] ?: emptyList()
                    navigationStack = updatedStack

                    emit(state {
                        copy(
                            directoryList = this@FileStorageCatalogViewModel.directoryList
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
                            directoryList = this@FileStorageCatalogViewModel.directoryList,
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
     * Expects a lower-case extension; toObject lowercases it before the call.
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
        const val ROOT_DIRECTORY_ID = 0L
        const val FILE_SEARCH_ID = 2L
        const val BYTES_TO_KILOBYTES = 1024
        const val CORAL_CLUB_FOLDER = "SampleFolder"

        private val dateFormatter = "dd.MM.yyyy HH:mm:ss".toFormatter()
        private val IMAGE_MIME_TYPES = listOf(
            "image/jpeg",
            "image/png",
            "image/x-png",
            "image/gif",
        )
    }
}
