/*
 * Compares main blocks by position in ascending order. Blocks with equal positions compare as
 * zero.
 */
package ru.garrorel.cc3.presentation.main

import ru.garrorel.cc3.domain.base.entities.main.MainBlock

class MainBlockPositionComparator<T> : Comparator<MainBlock> {
    override fun compare(b1: MainBlock, b2: MainBlock): Int {
        return compareValues(
            b1.position,
            b2.position
        )
    }
}
