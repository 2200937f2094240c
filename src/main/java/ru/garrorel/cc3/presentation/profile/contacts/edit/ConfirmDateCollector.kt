/*
 * Converts each confirm-date intent's Long to a LocalDate, wraps it in ContactDateChange, and
 * emits the reducer/effects pair that model.state returns downstream.
 */
package ru.garrorel.cc3.presentation.profile.contacts.edit

import kotlinx.coroutines.flow.FlowCollector
import ru.garrorel.cc3.domain.base.extensions.toLocalDate

class ConfirmDateCollector(
    private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val model: ContactEditViewModel
) : FlowCollector<Intent> {
    override suspend fun emit(value: Intent) {
        // Any Intent subtype other than ClickButtonConfirmDateIntent throws ClassCastException
        // here.
        val long: Long = (value as Intent.ClickButtonConfirmDateIntent).long
        collector.emit(model.state(ContactDateChange(model, long.toLocalDate())))
    }
}
