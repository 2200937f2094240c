/*
 * Forwards only ClickItemConsultantIntent values to the downstream collector and drops all other
 * intents.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step2

import kotlinx.coroutines.flow.FlowCollector

class ClickItemConsultantFilterCollector<I: Intent>(private val downstream: FlowCollector<Intent.ClickItemConsultantIntent>) : FlowCollector<I> {
    override suspend fun emit(value: I) {
        if (value is Intent.ClickItemConsultantIntent) {
            downstream.emit(value)
        }
    }
}
