/*
 * Holds one file or folder entry of a listing, decoded from JSON.
 */
package ru.garrorel.cc3.data.network.responses.profile

import kotlinx.serialization.Serializable

/**
 * Absent link, size or quantityFile keys get the defaults, but explicit JSON nulls stay null.
 */
@Serializable
data class DirectoryResponse(
    val id: Long,
    val name: String,
    val date: String,
    val isFile: Boolean,
    val link: String? = "",
    val size: Int? = 0,
    val quantityFile: Int? = 0,
)
