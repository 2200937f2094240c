/*
 * Maps surname focus-loss intents to snapshots of the surname text, passing the model to each new
 * collector, which reads its state at emission.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step1

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SurnameTextFlow(
    private val source: Flow<Intent.LoseFocusSurnameIntent>,
    private val model: RegistrationNewStep1ViewModel
): Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(SurnameTextCollector(collector, model))
    }
}
