/*
 * MainBlock variant bundling volume indicators, currency, bonus and transfer-point amounts,
 * available actions and a balance-masking flag.
 */
package ru.garrorel.cc3.domain.base.entities.main

data class QuickActions(
    override val id: Long,
    override val position: Int,
    val volumeIndicators: List<VolumeIndicator>,
    val currency: String,
    val bonuses: Double,
    val transferPoints: Double,
    val quickActions: List<QuickActionType>,
    val isBalanceMasked: Boolean
) : MainBlock() {

    /**
     * Pairs an IndicatorType with a value and its max; nothing here enforces value ≤ max.
     */
    data class VolumeIndicator(
        val type: IndicatorType,
        val value: Int,
        val max: Int,
    )
}
