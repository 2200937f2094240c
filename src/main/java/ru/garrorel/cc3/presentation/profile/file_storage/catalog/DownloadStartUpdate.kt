package ru.garrorel.cc3.presentation.profile.file_storage.catalog

import kotlin.Pair

/**
 * Обновление состояния BottomSheetDialog для загрузки.
 *
 * @property viewModel [FileStorageCatalogViewModel] для вызова методов ViewModel.
 * @property selectedFile Выбранный [State.DirectoryViewObject] для скачивания.
 * @property progressData Данные о прогрессе загрузки.
 */
class DownloadStartUpdate(
    private val viewModel: FileStorageCatalogViewModel,
    private val selectedFile: State.DirectoryViewObject,
    private val progressData: Pair<Long, Long>
) : (State) -> State {
    override fun invoke(state: State): State {
        // progressData is passed through unchanged, and the stage is always LOADING. Building the
        // sheet state is left to the view model.
        val downloadBottomSheetState = viewModel.toBottomSheetState(
            selectedFile,
            progressData,
            State.DownloadBottomSheetState.DownloadBottomSheetStage.LOADING
        )
        // Only downloadBottomSheetState is replaced. The directory list and cover stay as they
        // were.
        return state.copy(downloadBottomSheetState = downloadBottomSheetState)
    }
}
