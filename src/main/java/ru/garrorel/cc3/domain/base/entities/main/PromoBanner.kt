/*
 * MainBlock variant carrying an image URL, text, and one button's label and link.
 */
package ru.garrorel.cc3.domain.base.entities.main

data class PromoBanner(
    override val id: Long,
    override val position: Int,
    val imageUrl: String,
    val text: String,
    val buttonText: String,
    val buttonLink: String
) : MainBlock()
