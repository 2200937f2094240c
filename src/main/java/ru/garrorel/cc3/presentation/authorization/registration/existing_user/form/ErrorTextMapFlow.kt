/*
 * Adapts the focus-loss intent flow into a flow of update pairs. Each collect call subscribes to
 * upstream anew, wrapping the given collector in ErrorTextMapCollector.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ErrorTextMapFlow(
    private val upstream: Flow<Intent.LoseFocusPhoneNumberIntent>,
    private val viewModel: RegistrationFormViewModel,
) : Flow<Pair<Update, EffectUpdates>> {

    override suspend fun collect(collector: FlowCollector<Pair<Update, EffectUpdates>>) {
        upstream.collect(ErrorTextMapCollector(collector, viewModel))
    }
}
