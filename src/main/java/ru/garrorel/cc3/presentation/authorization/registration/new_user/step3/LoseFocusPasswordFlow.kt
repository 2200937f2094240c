/*
 * Turns the intent stream into a stream of password strings, one per intent, by routing collection
 * through LoseFocusPasswordCollector.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step3

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoseFocusPasswordFlow(
    private val flow: Flow<Intent>,
    private val viewModel: RegistrationNewStep3ViewModel
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(LoseFocusPasswordCollector(collector, viewModel))
    }

}
