/*
 * Compares entries only by their isFile flag.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.catalog

/** Catalog shows directories first, then files */
class DirectoryFirstComparator<T>: Comparator<T> {
    /**
     * The operands are swapped: with directory a and file b this is compareValues(false, true),
     * which is negative, so a sorts first.
     */
    override fun compare(a: T, b: T): Int = compareValues(
        a = !(b as State.DirectoryViewObject).isFile,
        b = !(a as State.DirectoryViewObject).isFile
    )
}
