/*
 * Forwards only ClickBlockGetCityIntent values to the downstream collector and drops all other
 * intents.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step2

import kotlinx.coroutines.flow.FlowCollector

class ClickBlockGetCityFilterCollector<I: Intent>(private val downstream: FlowCollector<Intent.ClickBlockGetCityIntent>) : FlowCollector<I> {
    override suspend fun emit(value: I) {
        if (value is Intent.ClickBlockGetCityIntent) {
            // The source's emit does not return until this downstream emit completes.
            downstream.emit(value)
        }
    }
}
