/*
 * Lets through only registration click intents from an Intent stream and ignores any other intent
 * without error.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

import kotlinx.coroutines.flow.FlowCollector

class ClickButtonRegistrationCollector(
    val downstream: FlowCollector<Intent.ClickButtonRegistrationIntent>
) : FlowCollector<Intent> {
    override suspend fun emit(value: Intent) {
        // The check also smart-casts value so it fits downstream's narrower type.
        if (value is Intent.ClickButtonRegistrationIntent) {
            downstream.emit(value)
        }
    }
}
