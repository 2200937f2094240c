/*
 * Immutable entry with name, date, link, size and file count; isFile tells its kind.
 */
package ru.garrorel.cc3.domain.base.entities.profile

data class Directory(
    val id: Long,
    val name: String,
    val date: String,
    val isFile: Boolean,
    val link: String,
    val size: Int,
    val quantityFile: Int,
)
