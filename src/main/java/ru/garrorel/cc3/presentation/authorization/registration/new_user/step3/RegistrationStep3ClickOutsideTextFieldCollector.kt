package ru.garrorel.cc3.presentation.authorization.registration.new_user.step3

import kotlinx.coroutines.flow.FlowCollector

/**
 * [FlowCollector] для событий нажатия на любую область, не входящую в поле ввода.
 */
class RegistrationStep3ClickOutsideTextFieldCollector<T : Intent>(private val downstream: FlowCollector<T>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Matching intents reach downstream as the same object, still typed as T.
        if (value is Intent.ClickOutsideTextFieldIntent) {
            downstream.emit(value)
        }
    }
}
