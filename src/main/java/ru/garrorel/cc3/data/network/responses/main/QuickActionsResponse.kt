/*
 * Serializable block, a MainBlockResponse subtype with id and position, carrying volume
 * indicators, a currency string, bonuses and transferPoints.
 */
package ru.garrorel.cc3.data.network.responses.main

import kotlinx.serialization.Serializable

@Serializable
data class QuickActionsResponse(
    override val id: Long,
    override val position: Int,
    val volumeIndicators: List<VolumeIndicatorResponse>,
    val currency: String,
    val bonuses: Double,
    val transferPoints: Double
) : MainBlockResponse() {

    /**
     * Entries carry no SerialName, so they are matched by their constant names in the data;
     * renaming one changes the value it expects.
     */
    @Serializable
    enum class IndicatorTypeResponse {
        LO,
        GO,
        SOP,
        SOP2
    }

    @Serializable
    data class VolumeIndicatorResponse(
        val type: IndicatorTypeResponse,
        val value: Int,
        val max: Int
    )
}
