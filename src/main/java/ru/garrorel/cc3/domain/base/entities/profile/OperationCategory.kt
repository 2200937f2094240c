/*
 * Closed set of ten operation kinds; the trailing comma after WITHOUT is valid Kotlin.
 */
package ru.garrorel.cc3.domain.base.entities.profile

enum class OperationCategory { ACCRUAL, COMPENSATION_OF_PAYMENT_FOR_EVENT, TRANSFER_FROM_ANOTHER_PERSON, ISSUING, TRANSFER_TO_ANOTHER_PERSON, PAYMENT_FOR_ANOTHER_PERSON, PAYMENT_FOR_EVENT, REFUND_OF_PAYMENT_FOR_EVENT, UNKNOWN, WITHOUT, }
