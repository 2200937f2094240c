/*
 * Maps each phone-number focus-loss intent to the pair that viewModel.state returns for a
 * PhoneNumberErrorReducer holding the phone number error string resource, and emits that pair
 * downstream.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

import kotlinx.coroutines.flow.FlowCollector

import ru.garrorel.cc3.presentation.resources.R

internal class ErrorTextMapCollector(
    private val downstream: FlowCollector<Pair<Update, EffectUpdates>>,
    private val viewModel: RegistrationFormViewModel,
) : FlowCollector<Intent.LoseFocusPhoneNumberIntent> {

    /**
     * The intent carries no data used here; only its arrival triggers the error update.
     */
    override suspend fun emit(value: Intent.LoseFocusPhoneNumberIntent) {
        val errorText = R.string.registration_step1_error_phone_number
        val pair = viewModel.state(PhoneNumberErrorReducer(errorText))
        downstream.emit(pair)
    }
}
