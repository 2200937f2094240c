package ru.garrorel.cc3.presentation.profile.file_storage.catalog

import kotlin.Pair

/**
 * Обновление при успешном скачивании.
 *
 * @property viewModel [FileStorageCatalogViewModel] для вызова методов ViewModel.
 * @property selectedFile Выбранный [State.DirectoryViewObject] для скачивания.
 */
class DownloadDoneUpdate(
    private val viewModel: FileStorageCatalogViewModel,
    private val selectedFile: State.DirectoryViewObject
) : (State) -> State {
    override fun invoke(state: State): State {
        val downloadBottomSheetState = viewModel.toBottomSheetState(
            selectedFile,
            Pair(0L, 0L),
            State.DownloadBottomSheetState.DownloadBottomSheetStage.DONE
        )
        // The directory list is re-read in the same copy, so the list and the DONE sheet are
        // applied in one state.
        return state.copy(
            directories = viewModel.directoryList,
            downloadBottomSheetState = downloadBottomSheetState
        )
    }
}
