/*
 * Wraps a list of DirectoryResponse items under a required data key.
 */
package ru.garrorel.cc3.data.network.responses.profile

import kotlinx.serialization.Serializable

@Serializable
data class StorageResponse(
    val data: List<DirectoryResponse>
)
