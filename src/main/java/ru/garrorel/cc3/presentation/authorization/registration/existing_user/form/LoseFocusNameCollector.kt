package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

import kotlinx.coroutines.flow.FlowCollector

class LoseFocusNameCollector constructor(
    private val downstream: FlowCollector<String>,
    private val viewModel: RegistrationFormViewModel,
) : FlowCollector<Intent.LoseFocusNameIntent> {
    // On focus loss the current name text is passed on, not anything from the intent
    override suspend fun emit(value: Intent.LoseFocusNameIntent) {
        // The state is read when each intent arrives, so any name edit applied earlier is already
        // included.
        downstream.emit(viewModel.currentState.nameState.text)
    }

}
