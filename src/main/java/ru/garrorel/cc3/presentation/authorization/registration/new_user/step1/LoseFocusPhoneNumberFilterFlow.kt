/*
 * Narrows an untyped upstream to phone-number focus-loss intents that pass only while
 * viewModel._phoneNumber is null or not valid.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step1

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoseFocusPhoneNumberFilterFlow(
    private val upstream: Flow<Any?>,
    private val viewModel: RegistrationNewStep1ViewModel,
) : Flow<Intent.LoseFocusPhoneNumberIntent> {

    override suspend fun collect(collector: FlowCollector<Intent.LoseFocusPhoneNumberIntent>) {
        // Values that are not focus-loss intents are not dropped: the collector's cast throws on
        // them.
        upstream.collect(LoseFocusPhoneNumberFilterCollector(collector, viewModel))
    }
}
