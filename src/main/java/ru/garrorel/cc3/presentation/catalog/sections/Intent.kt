/*
 * Actions the sections screen sends in: first bind, back, a search-block click, or a section click
 * carrying its id and name.
 */
package ru.garrorel.cc3.presentation.catalog.sections

sealed class Intent {
    data object FirstBindIntent : Intent()

    data object ClickBackAppBarIntent : Intent()

    data object ClickBlockSearchIntent : Intent()

    data class ClickItemSectionIntent(
        val id: Long,
        val name: String,
    ) : Intent()
}
