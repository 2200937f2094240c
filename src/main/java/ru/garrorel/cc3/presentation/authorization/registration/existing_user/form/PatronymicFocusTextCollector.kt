/*
 * Serves PatronymicFocusTextFlow: every upstream value, after a cast check, triggers one read of
 * viewModel.currentState and one downstream emission of the patronymic text. Emissions follow the
 * upstream order one to one, and a failed cast throws and ends the collection.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow Collector для получения значения текущего Patronymic
 * */
class PatronymicFocusTextCollector(
    private val downstream: FlowCollector<String?>,
    private val viewModel: RegistrationFormViewModel
) : FlowCollector<Intent> {

    override suspend fun emit(value: Intent) {
        // Any intent other than LoseFocusPatronymicIntent throws ClassCastException here, so
        // upstream must already be filtered to that type.
        value as Intent.LoseFocusPatronymicIntent
        // The text comes from the view model's state at emit time, not from the intent, and may be
        // null.
        val currentPatronymic = viewModel.currentState.patronymicState.text
        downstream.emit(currentPatronymic)
    }
}
