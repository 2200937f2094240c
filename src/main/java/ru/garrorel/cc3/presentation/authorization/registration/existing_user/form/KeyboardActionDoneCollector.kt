/*
 * Forwards keyboard done-action intents from an Intent collector to a downstream typed for them
 * and skips every other intent.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

import kotlinx.coroutines.flow.FlowCollector

class KeyboardActionDoneCollector(
    val downstream: FlowCollector<Intent.KeyboardActionDoneIntent>
) : FlowCollector<Intent> {
    override suspend fun emit(value: Intent) {
        // If a downstream emit fails, the exception propagates upward and ends the upstream
        // collection.
        if (value is Intent.KeyboardActionDoneIntent) {
            downstream.emit(value)
        }
    }
}
