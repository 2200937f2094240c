/*
 * Passes on only the ChangeTextPasswordIntent values from an Intent stream to the wrapped
 * collector.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step2

import kotlinx.coroutines.flow.FlowCollector

class ChangeTextPasswordIntentCollector(private val collector: FlowCollector<Intent.ChangeTextPasswordIntent>) : FlowCollector<Intent> {
    override suspend fun emit(value: Intent) {
        // Every other Intent kind is dropped without being emitted or reported.
        if(value is Intent.ChangeTextPasswordIntent) {
            collector.emit(value)
        }
    }
}
