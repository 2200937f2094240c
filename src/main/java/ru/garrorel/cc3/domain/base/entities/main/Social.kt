/*
 * MainBlock variant holding a title, a link and image URL strings.
 */
package ru.garrorel.cc3.domain.base.entities.main

data class Social(
    override val id: Long,
    override val position: Int,
    val title: String,
    val link: String,
    val imageUrls: List<String>,
) : MainBlock()
