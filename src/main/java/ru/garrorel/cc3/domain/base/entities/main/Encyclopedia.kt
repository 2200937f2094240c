/*
 * Describes a MainBlock variant with one image, title and subtitle instead of an item list.
 */
package ru.garrorel.cc3.domain.base.entities.main

data class Encyclopedia(
    override val id: Long,
    override val position: Int,
    val imageUrl: String,
    val title: String,
    val subTitle: String
) : MainBlock()
