/*
 * A sealed base for every block variant that fixes id and position; blocks are decoded through
 * MainBlocksSerializer rather than the default sealed-class serializer.
 */
package ru.garrorel.cc3.data.network.responses.main

import kotlinx.serialization.Serializable
import ru.garrorel.cc3.data.network.serializers.MainBlocksSerializer

@Serializable(MainBlocksSerializer::class)
sealed class MainBlockResponse {
    abstract val id: Long
    abstract val position: Int
}
