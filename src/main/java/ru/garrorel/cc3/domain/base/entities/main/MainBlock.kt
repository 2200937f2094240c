/*
 * Sealed base for blocks, so subclasses stay in this package and when-expressions over it can be
 * exhaustive.
 */
package ru.garrorel.cc3.domain.base.entities.main

sealed class MainBlock {
    abstract val id: Long
    abstract val position: Int
}
