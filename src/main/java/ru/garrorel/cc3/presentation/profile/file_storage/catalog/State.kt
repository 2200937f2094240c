/*
 * Holds the immutable UI state for a file storage catalog screen: the listed entries, which list
 * variant to show, two bottom sheets, an error dialog and an optional cover over the screen. Every
 * field has a default, so a bare State() shows the directory list with no sheet, dialog or cover
 * open. A null coverState means no cover is shown.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.catalog

import androidx.annotation.DrawableRes
import ru.garrorel.cc3.presentation.base.composables.screens.ErrorData
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R

data class State(
    val directories: List<DirectoryViewObject> = emptyList(),
    val listViewStage: ListViewStage = ListViewStage.DIRECTORY_LIST,

    val downloadBottomSheetState: DownloadBottomSheetState = DownloadBottomSheetState(),
    val sortBottomSheetState: SortBottomSheetState = SortBottomSheetState(),
    val errorDialogState: ErrorDialogState = ErrorDialogState(),
    val coverState: CoverState? = null,
) {
    /**
     * One row of the list; isFile tells files from folders, and size and quantityFile stay empty
     * text unless filled in.
     */
    data class DirectoryViewObject(
        val id: Long = 0,
        val name: String = "",
        val createdAt: String,
        val isFile: Boolean,
        val link: String,
        val size: UiText = UiText.EMPTY,
        val quantityFile: UiText = UiText.EMPTY,
        val fileTypeIcon: FileType = FileType.OTHER,
        val downloadButtonIsVisible: Boolean = true,
    )

    /**
     * Each file type carries the drawable resource used as its icon; OTHER is the default for rows
     * and the download sheet.
     */
    enum class FileType(
        @DrawableRes val iconRes: Int
    ) {
        PDF(R.drawable.img_file_storage_file_pdf),
        WORD(R.drawable.img_file_storage_file_doc),
        EXCEL(R.drawable.img_file_storage_file_xls),
        PRESENTATION(R.drawable.img_file_storage_file_ppt),
        IMAGE(R.drawable.img_file_storage_file_image),
        AUDIO(R.drawable.img_file_storage_file_audio),
        VIDEO(R.drawable.img_file_storage_file_video),
        ARCHIVE(R.drawable.img_file_storage_file_zip),
        OTHER(R.drawable.img_file_storage_file_other),
    }

    /**
     * Selects between the two empty placeholders and the populated list.
     */
    enum class ListViewStage {
        SEARCH_IS_EMPTY,
        FOLDER_IS_EMPTY,
        DIRECTORY_LIST,
    }

    data class SortBottomSheetState(
        val isVisible: Boolean = false,
        val sortByName: Boolean = true,
    )

    data class DownloadBottomSheetState(
        val isVisible: Boolean = false,
        val id: Long = 0,
        val name: String = "",
        val fileTypeIcon: FileType = FileType.OTHER,
        val progressValue: Float = 0.0F,
        val progressTitle: UiText = UiText.EMPTY,
        val stage: DownloadBottomSheetStage = DownloadBottomSheetStage.MENU,

        ) {
        /**
         * Sheet progress runs from MENU to LOADING to DONE, with MENU as the default.
         */
        enum class DownloadBottomSheetStage {
            MENU,
            LOADING,
            DONE,
        }
    }

    /**
     * A plain class, not a data class, so it has no copy and no value equality, unlike the other
     * states.
     */
    class ErrorDialogState(
        val isVisible: Boolean = false,
        val title: UiText = UiText.EMPTY,
        val message: UiText = UiText.EMPTY,
    )

    /**
     * Error keeps the intent to send again when the user retries.
     */
    interface CoverState{
        data object Loading: CoverState
        data class Error(val errorData: ErrorData, val retryIntent: Intent): CoverState
    }
}
