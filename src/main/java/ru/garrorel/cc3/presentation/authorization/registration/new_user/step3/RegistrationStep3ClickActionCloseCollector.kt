/*
 * Forwards to the wrapped collector only values that are ClickActionCloseIntent and silently drops
 * every other intent.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step3

import kotlinx.coroutines.flow.FlowCollector

/**
 * [FlowCollector] для событий нажатия на действие закрытия.
 */
class RegistrationStep3ClickActionCloseCollector<T : Intent>(private val downstream: FlowCollector<T>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A non-matching value returns at once, so downstream never sees it and upstream simply
        // continues.
        if (value is Intent.ClickActionCloseIntent) {
            downstream.emit(value)
        }
    }
}
