/*
 * Narrows an untyped flow to the phone-number code click intent: collection runs the upstream
 * through a type-checking collector that forwards matches to the caller's collector.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the ClickPhoneNumberCodeIntent values of the upstream flow
class RegistrationFormViewModelInlinedIntent13(private val unsafeTransformInlined: Flow<*>) : Flow<Intent.ClickPhoneNumberCodeIntent> {
    override suspend fun collect(collector: FlowCollector<Intent.ClickPhoneNumberCodeIntent>) {
        // No state lives in this class beyond the upstream reference, so collecting it twice
        // simply collects the upstream twice.
        unsafeTransformInlined.collect(
            RegistrationFormViewModelInlinedIntent13Collector(
                collector
            )
        )
    }
}
