/*
 * Holds a bonus account as plain immutable data: balances kept per currency, plus dated operations
 * recording income, expense, a comment and a category.
 */
package ru.garrorel.cc3.domain.base.entities.profile

import java.time.LocalDate

data class BonusAccount(
    val balances: List<Balance>,
    val operations: List<Operation>
) {

    data class Balance(
        val currency: String,
        val balance: Double
    )

    /**
     * Income and expense are separate Double fields on each operation, and its currency is a plain
     * String.
     */
    data class Operation(
        val operationDate: LocalDate,
        val operationType: String,
        val currency: String,
        val income: Double,
        val expense: Double,
        val comment: String,
        val category: OperationCategory
    )
}
