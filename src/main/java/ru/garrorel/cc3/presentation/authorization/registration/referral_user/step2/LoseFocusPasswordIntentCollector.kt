/*
 * Passes on only the LoseFocusPasswordIntent values from an Intent stream to the wrapped
 * collector.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step2

import kotlinx.coroutines.flow.FlowCollector

class LoseFocusPasswordIntentCollector(private val collector: FlowCollector<Intent.LoseFocusPasswordIntent>) : FlowCollector<Intent> {
    override suspend fun emit(value: Intent) {
        // Any other Intent kind is dropped without being emitted.
        if(value is Intent.LoseFocusPasswordIntent) {
            collector.emit(value)
        }
    }
}
