/*
 * Turns lose-focus surname intents into a flow of surname text read from the model at each intent,
 * by collecting the upstream through a SurnameFocusTextCollector.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SurnameFocusTextFlow constructor(
    private val upstream: Flow<Intent.LoseFocusSurnameIntent>,
    private val model: RegistrationFormViewModel
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(SurnameFocusTextCollector(collector, model))
    }
}
