package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Пропускает только те изменения номера телефона, которые отличаются от текста в текущем состоянии.
 */
class RegistrationFormViewModelPhoneChangeFilterFlow(
    private val upstream: Flow<Intent.ChangeTextPhoneNumberIntent>,
    private val viewModel: RegistrationFormViewModel
) : Flow<Intent.ChangeTextPhoneNumberIntent> {
    /**
     * Each collect starts a fresh upstream collection with its own filter collector; only the view
     * model is shared.
     */
    override suspend fun collect(collector: FlowCollector<Intent.ChangeTextPhoneNumberIntent>) {
        upstream.collect(RegistrationFormViewModelPhoneChangeFilterCollector(collector, viewModel))
    }
}
