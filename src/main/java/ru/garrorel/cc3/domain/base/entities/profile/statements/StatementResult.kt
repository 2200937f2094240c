/*
 * Status plus optional change period, defaulting to null when omitted.
 */
package ru.garrorel.cc3.domain.base.entities.profile.statements

import java.time.YearMonth

data class StatementResult(
    val status: StatementStatus,
    val changePeriod: YearMonth? = null
)
