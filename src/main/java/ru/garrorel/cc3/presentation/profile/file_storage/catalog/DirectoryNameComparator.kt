/*
 * Wraps another comparator and falls back to name order on ties.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.catalog

class DirectoryNameComparator<T>(
    private val previous: Comparator<T>,
) : Comparator<T> {
    /**
     * Names compare case-sensitively, so "Zip" sorts before "apple".
     */
    override fun compare(a: T, b: T): Int = previous.compare(a, b)
        .takeIf { it != 0 }
        ?: compareValues(a = a.name(), b = b.name())

    private fun T.name(): String = (this as State.DirectoryViewObject).name
}
