/*
 * Exposes the non-null results of upstream receive result intents as a flow of InputResult,
 * unwrapped by a new ReceiveResultCollector on every collect.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReceiveResultFlow(
    private val upstream: Flow<Intent>,
) : Flow<RegistrationNewStep2ViewModel.InputResult> {

    override suspend fun collect(collector: FlowCollector<RegistrationNewStep2ViewModel.InputResult>) {
        // Upstream may carry only receive result intents, or the collector's cast fails.
        upstream.collect(ReceiveResultCollector(collector))
    }
}
