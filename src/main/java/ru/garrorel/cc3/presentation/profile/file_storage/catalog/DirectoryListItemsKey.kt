package ru.garrorel.cc3.presentation.profile.file_storage.catalog

// Default content type of the lazy list items: none for every item.
object DirectoryListItemsKey: (Any?) -> Any? {
    /**
     * Gives null for every argument, null included, so all items share one content type.
     */
    override fun invoke(p1: Any?): Nothing? = null
}
