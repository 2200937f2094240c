/*
 * Filters an Intent stream down to surname text-change intents and forwards the matches unchanged.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

import kotlinx.coroutines.flow.FlowCollector

class ChangeTextSurnameCollector(
    val downstream: FlowCollector<Intent.ChangeTextSurnameIntent>
) : FlowCollector<Intent> {
    override suspend fun emit(value: Intent) {
        // The is check smart-casts value to the type downstream expects; any other intent returns
        // without emitting.
        if (value is Intent.ChangeTextSurnameIntent) {
            downstream.emit(value)
        }
    }
}
