/*
 * Turns a lazy list index into an item key by applying key to the item at that index.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.catalog

import ru.garrorel.cc3.presentation.profile.file_storage.catalog.State.DirectoryViewObject

class DirectoryListItemsKeySelector(
    private val key: (DirectoryViewObject) -> Any,
    private val items: List<DirectoryViewObject>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any = key(items[index])
}
