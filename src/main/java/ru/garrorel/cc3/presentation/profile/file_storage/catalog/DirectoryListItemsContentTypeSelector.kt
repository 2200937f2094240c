/*
 * Maps a lazy list index to a content type by passing the item at that index to contentType, and
 * an out-of-range index throws.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.catalog

import ru.garrorel.cc3.presentation.profile.file_storage.catalog.State.DirectoryViewObject

class DirectoryListItemsContentTypeSelector(
    private val contentType: (DirectoryViewObject) -> Any?,
    private val items: List<DirectoryViewObject>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
