/*
 * Immutable statement record: timestamp, position, status, message, paid flag, and an optional
 * year-month change period.
 */
package ru.garrorel.cc3.domain.base.entities.profile.statements

import java.time.LocalDateTime
import java.time.YearMonth
import ru.garrorel.cc3.domain.base.entities.common.Position

data class Statement(
    val date: LocalDateTime,
    val changePeriod: YearMonth?,
    val position: Position,
    val status: StatementStatus,
    val message: String,
    val isPaid: Boolean,
)
