/*
 * Orders DirectoryViewObject items by the natural ordering of their name values.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.catalog

import java.util.Comparator

import kotlin.comparisons.compareValues

class DirectoryViewObjectNameComparator : Comparator<State.DirectoryViewObject>{

    override fun compare(a: State.DirectoryViewObject, b: State.DirectoryViewObject): Int {
        // compareValues ranks a null name before any non-null one; for example, "a" against "b"
        // gives a negative result.
        return compareValues(a.name, b.name)
    }

}
