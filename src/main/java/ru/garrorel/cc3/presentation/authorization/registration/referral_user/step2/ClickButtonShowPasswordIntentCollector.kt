/*
 * Passes on only the ClickButtonShowPasswordIntent values from an Intent stream to the wrapped
 * collector.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step2

import kotlinx.coroutines.flow.FlowCollector

class ClickButtonShowPasswordIntentCollector(private val collector: FlowCollector<Intent.ClickButtonShowPasswordIntent>) : FlowCollector<Intent> {
    override suspend fun emit(value: Intent) {
        // Any other Intent is dropped here, so the downstream collector never sees it.
        if(value is Intent.ClickButtonShowPasswordIntent) {
            collector.emit(value)
        }
    }
}
