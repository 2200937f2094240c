/*
 * Turns each incoming intent into the pair returned by viewModel.effect(RegistrationFormEffect)
 * and emits that pair downstream.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.options

import kotlinx.coroutines.flow.FlowCollector

class RegistrationFormMapCollector<T>(
    private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: RegistrationOptionsViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any value other than ClickButtonRegistrationFormIntent, null included, throws
        // ClassCastException here and ends the collection.
        value as Intent.ClickButtonRegistrationFormIntent // даункастинг типов
        val pair = viewModel.effect(RegistrationFormEffect)
        collector.emit(pair)
    }
}
