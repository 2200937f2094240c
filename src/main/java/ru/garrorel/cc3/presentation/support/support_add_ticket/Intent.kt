/*
 * Sealed set of user intents for the add-ticket screen: back, add files, confirm, edits to the
 * title and body text, removing a file by index, and picked file Uris.
 */
package ru.garrorel.cc3.presentation.support.support_add_ticket

import android.net.Uri

sealed class Intent {
    data object ClickBackAppBarIntent : Intent()
    data object ClickButtonAddFilesIntent : Intent()
    data object ClickButtonConfirmIntent : Intent()
    data class ChangeTextTitleIntent(val text: String) : Intent()
    data class ChangeTextBodyIntent(val text: String) : Intent()
    data class ClickButtonRemoveFileIntent(val index: Int) : Intent()

    data class PickFilesIntent(
        val uris: List<Uri>
    ) : Intent()
}
