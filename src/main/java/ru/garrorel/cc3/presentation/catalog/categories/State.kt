/*
 * Categories screen state: a title and a list of code/name pairs, both empty by default.
 */
package ru.garrorel.cc3.presentation.catalog.categories

data class State(
    val title: String = "",
    val categories: List<CategoryViewObject> = emptyList(),
) {
    data class CategoryViewObject(val code: String, val name: String)
}
