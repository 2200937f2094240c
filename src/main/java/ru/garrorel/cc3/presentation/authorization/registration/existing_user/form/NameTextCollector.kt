/*
 * Unwraps each ChangeTextNameIntent to its text and emits that string downstream, one emission per
 * intent, in arrival order.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

import kotlinx.coroutines.flow.FlowCollector

class NameTextCollector constructor(
    private val downstream: FlowCollector<String>
) : FlowCollector<Intent.ChangeTextNameIntent> {
    override suspend fun emit(value: Intent.ChangeTextNameIntent) {
        val text = value.text
        downstream.emit(text)
    }
}
