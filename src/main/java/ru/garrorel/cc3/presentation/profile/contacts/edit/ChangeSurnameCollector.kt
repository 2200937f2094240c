/*
 * Turns each surname-change intent into a pair of a state transform and effect builders, which the
 * view model builds from a new ChangeSurnameReducer.
 */
package ru.garrorel.cc3.presentation.profile.contacts.edit

import kotlinx.coroutines.flow.FlowCollector

class ChangeSurnameCollector(
    private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val model: ContactEditViewModel
) : FlowCollector<Intent.ChangeTextSurnameIntent> {
    override suspend fun emit(value: Intent.ChangeTextSurnameIntent) {
        val pair = model.state(ChangeSurnameReducer(model, value))
        collector.emit(pair)
    }
}
