/*
 * Filters focus-loss intents through PhoneNumberFilterCollector. Only intents that arrive while
 * the view model's phone number is null or invalid reach the collector, and that check runs again
 * on every emission.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PhoneNumberFilterFlow(
    private val upstream: Flow<Intent.LoseFocusPhoneNumberIntent>,
    private val viewModel: RegistrationFormViewModel,
) : Flow<Intent.LoseFocusPhoneNumberIntent> {

    override suspend fun collect(collector: FlowCollector<Intent.LoseFocusPhoneNumberIntent>) {
        upstream.collect(PhoneNumberFilterCollector(collector, viewModel))
    }
}
