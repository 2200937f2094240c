/*
 * Passes only ClickButtonSupportIntent values on to the wrapped collector and drops every other
 * value.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step2

import kotlinx.coroutines.flow.FlowCollector

class ClickSupportIntentCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Other values are skipped without error; a match suspends until downstream finishes.
        if (value is Intent.ClickButtonSupportIntent) downstream.emit(value)
    }
}
