/*
 * Forwards only birthday-block click intents to the wrapped collector and drops every other value.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

import kotlinx.coroutines.flow.FlowCollector

class BirthdayIntentFilter<T>(private val downstream: FlowCollector<T>) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Other values return here without reaching downstream.
        if (value is Intent.ClickBlockBirthdayIntent) {
            downstream.emit(value)
        }

    }
}
