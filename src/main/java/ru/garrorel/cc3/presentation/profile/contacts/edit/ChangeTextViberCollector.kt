/*
 * Turns each Viber text intent into a pair of a state transform and effect builders, which the
 * view model builds from a new ViberTextChange.
 */
package ru.garrorel.cc3.presentation.profile.contacts.edit

import kotlinx.coroutines.flow.FlowCollector

class ChangeTextViberCollector(
    private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val model: ContactEditViewModel
) : FlowCollector<Intent.ChangeTextViberIntent> {
    override suspend fun emit(value: Intent.ChangeTextViberIntent) {
        val pair = model.state(ViberTextChange(model, value))
        collector.emit(pair)
    }
}
