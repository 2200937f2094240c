/*
 * Turns each calendar button click intent into a state-update pair that the view model builds.
 */
package ru.garrorel.cc3.presentation.profile.contacts.edit

import kotlinx.coroutines.flow.FlowCollector

class ClickCalendarCollector(
    private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val model: ContactEditViewModel
) : FlowCollector<Intent.ClickButtonCalendarIsActiveIntent> {
    override suspend fun emit(value: Intent.ClickButtonCalendarIsActiveIntent) {
        // CalendarIsActiveChange takes only the intent, and the model is used just to build the
        // pair.
        val pair = model.state(CalendarIsActiveChange(value))
        collector.emit(pair)
    }
}
