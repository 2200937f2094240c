/*
 * Breaks ties left by the previous comparator by comparing names in natural String order.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.catalog

import java.util.Comparator

class ThenByNameComparator<T>(private val previous: Comparator<T>): Comparator<T> {
    override fun compare(a: T, b: T): Int {
        val previousCompare = previous.compare(a, b)
        return if (previousCompare != 0) {
            previousCompare
        } else {
            // String order is case-sensitive, so the name "B" sorts before "a".
            compareValues(
                (a as State.DirectoryViewObject).name,
                (b as State.DirectoryViewObject).name
            )
        }
    }
}
