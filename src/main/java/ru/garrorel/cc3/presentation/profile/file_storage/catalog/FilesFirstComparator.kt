/*
 * Orders directory entries so that files come before directories, by comparing their isFile flags
 * with the two entries swapped.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.catalog

import java.util.Comparator

class FilesFirstComparator<T>: Comparator<T> {
    override fun compare(a: T, b: T): Int {
        // If a is a file and b is a directory, this compares false with true, which is negative,
        // so a sorts first.
        return compareValues(
            (b as State.DirectoryViewObject).isFile,
            (a as State.DirectoryViewObject).isFile,
        )
    }
}
