/*
 * Defines the closed set of events a catalog screen can emit: data objects for events with no
 * payload, and data classes carrying a Long id, a Long result or search text.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.catalog

/**
 * Because the class is sealed, a `when` over Intent can be exhaustive, so adding a subtype makes
 * every exhaustive `when` fail to compile until it is handled.
 */
sealed class Intent {

    data object FirstBindIntent : Intent()

    data object ClickBackIntent : Intent()

    data object ClickBackAppBarIntent : Intent()

    data object ClickButtonSortIntent : Intent()

    data object DismissDialogErrorIntent : Intent()

    data object ClickButtonSortByDateIntent : Intent()

    data object ClickButtonSortByNameIntent : Intent()

    data object DismissDialogSortIntent : Intent()

    data object ClickButtonCancelIntent : Intent()

    /**
     * Data class equality compares only `id`, so two share intents for the same id are equal.
     */
    data class ClickButtonShareIntent(val id: Long) : Intent()

    data class ClickButtonDownloadIntent(val id: Long) : Intent()

    data class ClickActionMoreIntent(val id: Long) : Intent()

    data object DismissDialogDownloadIntent : Intent()

    data object ClickButtonOpenIntent : Intent()

    data class ReceiveResultIntent(val result: Long) : Intent()

    data class ChangeTextSearchIntent(val text: String) : Intent()

    data class ClickItemFileIntent(val id: Long) : Intent()

    data class ClickItemFolderIntent(val id: Long) : Intent()
}
