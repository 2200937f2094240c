/*
 * Immutable transfer report data: branches with their balances, and orders with date, type, points
 * and client details.
 */
package ru.garrorel.cc3.domain.base.entities.profile

import java.time.LocalDate

data class TransferReport(
    val branches: List<TransferBranch>,
    val orders: List<TransferOrder>,
) {
    data class TransferBranch(
        val branchId: Int,
        val branchCityName: String,
        val balance: Float,
    )

    /**
     * Each order repeats branchId and branchCityName, so orders can be matched to a TransferBranch
     * by branchId.
     */
    data class TransferOrder(
        val branchId: Int,
        val branchCityName: String,
        val orderNumber: Int,
        val date: LocalDate,
        val orderType: OrderType,
        val points: Float,
        val clientId: Int,
        val clientSurname: String,
        val clientName: String,
    )
}
