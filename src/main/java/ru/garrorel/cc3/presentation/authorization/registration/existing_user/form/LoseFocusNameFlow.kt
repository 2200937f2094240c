/*
 * Turns a stream of name focus-loss intents into a stream of strings, emitting the view model's
 * current name text once for each intent received.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoseFocusNameFlow constructor(
    private val upstream: Flow<Intent.LoseFocusNameIntent>,
    private val viewModel: RegistrationFormViewModel
): Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(LoseFocusNameCollector(collector, viewModel))
    }
}
