/*
 * This is the filter stage that the matching flow wrapper creates for each collection, and T is
 * contravariant.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

import kotlinx.coroutines.flow.FlowCollector

// Forwards only ConfirmDialogDateIntent values to the downstream collector.
class RegistrationFormViewModelInlinedIntent19Collector<in T>(private val downstream: FlowCollector<Intent.ConfirmDialogDateIntent>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Null and mismatched values are dropped silently, and a match suspends until downstream
        // accepts it.
        if (value is Intent.ConfirmDialogDateIntent) downstream.emit(value)
    }
}
