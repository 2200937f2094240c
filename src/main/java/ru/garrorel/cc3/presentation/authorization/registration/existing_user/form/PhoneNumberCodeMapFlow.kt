/*
 * Adapts the code click intent flow into a flow of update pairs. Each collect call subscribes to
 * upstream anew, wrapping the given collector in PhoneNumberCodeMapCollector.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PhoneNumberCodeMapFlow(
    private val upstream: Flow<Intent.ClickPhoneNumberCodeIntent>,
    private val viewModel: RegistrationFormViewModel,
) : Flow<Pair<Update, EffectUpdates>> {

    override suspend fun collect(collector: FlowCollector<Pair<Update, EffectUpdates>>) {
        upstream.collect(PhoneNumberCodeMapCollector(collector, viewModel))
    }
}
