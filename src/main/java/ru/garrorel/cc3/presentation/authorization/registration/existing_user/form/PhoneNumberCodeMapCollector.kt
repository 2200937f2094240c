/*
 * Maps each phone-number-code click intent to the pair returned by viewModel.effect for
 * NavigateToPhoneNumberMasksMapper, forwarding it downstream without reading the intent itself.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

import kotlinx.coroutines.flow.FlowCollector

internal class PhoneNumberCodeMapCollector(
    private val downstream: FlowCollector<Pair<Update, EffectUpdates>>,
    private val viewModel: RegistrationFormViewModel,
) : FlowCollector<Intent.ClickPhoneNumberCodeIntent> {

    override suspend fun emit(value: Intent.ClickPhoneNumberCodeIntent) {
        val pair = viewModel.effect(NavigateToPhoneNumberMasksMapper)
        downstream.emit(pair)
    }
}
