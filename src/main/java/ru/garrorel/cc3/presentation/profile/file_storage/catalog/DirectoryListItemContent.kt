/*
 * Draws the directory list row at a given index as a file or folder row, and each click sends an
 * intent with the item's id to the emitter.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.catalog

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import ru.garrorel.cc3.presentation.profile.file_storage.catalog.State.DirectoryViewObject

class DirectoryListItemContent(
    private val items: List<DirectoryViewObject>,
    private val emitter: (Intent) -> Unit,
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        val item = items[index]
        if (item.isFile) {
            // Keying remember on both emitter and item keeps the same click lambda across
            // recompositions until either one changes, so the row gets a stable callback.
            val onClick: () -> Unit = remember(emitter, item) {
                {
                    emitter(Intent.ClickItemFileIntent(item.id))
                }
            }
            FileItem(item, emitter, onClick)
        } else {
            val onClick: () -> Unit = remember(emitter, item) {
                {
                  emitter(Intent.ClickItemFolderIntent(item.id))
                }
            }
            FolderItem(item, onClick)
        }
    }
}
