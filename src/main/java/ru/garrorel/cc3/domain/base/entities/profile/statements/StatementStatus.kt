/*
 * Four statement outcomes used as the status of Statement and StatementResult.
 */
package ru.garrorel.cc3.domain.base.entities.profile.statements

enum class StatementStatus {
    APPROVED, ALREADY, DISALLOW, DEFERRED
}
