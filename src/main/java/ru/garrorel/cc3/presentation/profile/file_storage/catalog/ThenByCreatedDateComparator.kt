/*
 * Breaks ties left by the previous comparator by comparing creation dates in ascending order.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.catalog

import java.util.Comparator
import ru.garrorel.cc3.domain.base.extensions.toLocalDate

class ThenByCreatedDateComparator<T>(
    private val previous: Comparator<T>
): Comparator<T> {
    override fun compare(a: T, b: T): Int {
        val previousCompare = previous.compare(a, b)
        // Only a zero from the previous comparator reaches the date comparison, so chaining this
        // after DirectoriesFirstComparator keeps directories ahead of files.
        return if (previousCompare != 0) {
            previousCompare
        } else {
            // Both createdAt values become LocalDate values through the shared dateFormatter, so
            // two entries created on the same day compare as equal.
            compareValues(
                (a as State.DirectoryViewObject).createdAt.toLocalDate(FileStorageCatalogViewModel.dateFormatter),
                (b as State.DirectoryViewObject).createdAt.toLocalDate(FileStorageCatalogViewModel.dateFormatter)
            )
        }
    }
}
