/*
 * Orders directory entries so that directories come before files, by comparing the negated isFile
 * flags of the two entries with their order swapped.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.catalog

import java.util.Comparator

class DirectoriesFirstComparator<T>: Comparator<T> {
    override fun compare(a: T, b: T): Int {
        // If a is a directory and b is a file, this compares false with true, which is negative,
        // so a sorts first.
        return compareValues(
            !(b as State.DirectoryViewObject).isFile,
            !(a as State.DirectoryViewObject).isFile
        )
    }
}
