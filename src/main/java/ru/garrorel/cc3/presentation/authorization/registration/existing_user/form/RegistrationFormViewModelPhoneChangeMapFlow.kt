/*
 * Maps phone-change intents to state-update pairs. Each collect starts a fresh upstream collection
 * through the map collector, so one intent yields exactly one pair downstream.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Преобразует изменения номера телефона в обновления состояния.
 */
class RegistrationFormViewModelPhoneChangeMapFlow(
    private val upstream: Flow<Intent.ChangeTextPhoneNumberIntent>,
    private val viewModel: RegistrationFormViewModel
) : Flow<Pair<State.() -> State, List<State.() -> Effect>>> {
    override suspend fun collect(
        collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>
    ) = upstream.collect(RegistrationFormViewModelPhoneChangeMapCollector(collector, viewModel))
}
