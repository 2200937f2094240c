/*
 * Answers each LoseFocusPatronymicIntent with the patronymic text read from the current state, so
 * downstream sees the value as of that event.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step1

import kotlinx.coroutines.flow.FlowCollector

internal class RegistrationNewStep1ViewModelTextFlow8Collector<T>(
    private val downstream: FlowCollector<String>,
    private val viewModel: RegistrationNewStep1ViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any other intent type throws ClassCastException here, before the state is read.
        value as Intent.LoseFocusPatronymicIntent
        val it: String = viewModel.currentState.patronymicState.text
        downstream.emit(it)
    }
}
