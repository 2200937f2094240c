/*
 * Narrows an untyped flow to the phone-number focus-loss intent by wrapping the downstream
 * collector in a type-checking collector each time the flow is collected.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the LoseFocusPhoneNumberIntent values of the upstream flow
class RegistrationFormViewModelInlinedIntent12(private val unsafeTransformInlined: Flow<*>) : Flow<Intent.LoseFocusPhoneNumberIntent> {
    override suspend fun collect(collector: FlowCollector<Intent.LoseFocusPhoneNumberIntent>) {
        // Cancellation or an exception from downstream ends this upstream collection as well.
        unsafeTransformInlined.collect(
            RegistrationFormViewModelInlinedIntent12Collector(
                collector
            )
        )
    }
}
