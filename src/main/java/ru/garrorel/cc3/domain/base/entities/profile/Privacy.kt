/*
 * Immutable value holding five boolean privacy flags, compared field by field.
 */
package ru.garrorel.cc3.domain.base.entities.profile

data class Privacy(
    val hideEmail: Boolean,
    val hidePhone: Boolean,
    val hideMessengers: Boolean,
    val hidePurchases: Boolean,
    val denyRegistrationByPhone: Boolean
)
