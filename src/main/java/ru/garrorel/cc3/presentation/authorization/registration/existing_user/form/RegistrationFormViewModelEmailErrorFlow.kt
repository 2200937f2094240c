/*
 * Turns every set from the upstream, whatever its contents, into one email-error update pair,
 * handing the per-value work to the email error collector.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * На каждое значение выдаёт обновление состояния с ошибкой поля почты.
 */
class RegistrationFormViewModelEmailErrorFlow(
    private val upstream: Flow<Set<*>>,
    private val viewModel: RegistrationFormViewModel
) : Flow<Pair<State.() -> State, List<State.() -> Effect>>> {
    /**
     * Nothing runs until collected, and each collection collects the upstream anew.
     */
    override suspend fun collect(collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>) {
        upstream.collect(RegistrationFormViewModelEmailErrorFlowCollector(collector, viewModel))
    }
}
