/*
 * Events for the categories screen: first bind, app-bar search and back clicks, and a category
 * tap.
 */
package ru.garrorel.cc3.presentation.catalog.categories

sealed class Intent {
    data object FirstBindIntent : Intent()

    data object ClickAppBarSearchIntent : Intent()

    data object ClickBackAppBarIntent : Intent()

    data class ClickItemCategoryIntent(val sectionCode: String) : Intent()
}
