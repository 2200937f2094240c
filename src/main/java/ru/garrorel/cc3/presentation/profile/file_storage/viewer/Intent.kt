/*
 * Lists the user actions on the file storage viewer: the download and share clicks carry a Long
 * id, and the others carry no data.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.viewer

sealed class Intent {
    data object ClickBackAppBarIntent : Intent()
    data object ClickActionMoreIntent : Intent()
    data object DismissDialogDownloadIntent : Intent()
    data class ClickButtonDownloadIntent(val id: Long) : Intent()
    data class ClickButtonShareIntent(val id: Long) : Intent()
    data object ClickButtonCancelIntent: Intent()
    data object ClickButtonOpenIntent: Intent()
}
