/*
 * Wraps each gender-button intent, together with the model, in GenderTextChange, passes it through
 * model.state, and emits the resulting reducer/effects pair downstream.
 */
package ru.garrorel.cc3.presentation.profile.contacts.edit

import kotlinx.coroutines.flow.FlowCollector

class GenderCollector(
    private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val model: ContactEditViewModel
) : FlowCollector<Intent> {
    override suspend fun emit(value: Intent) {
        collector.emit(
            model.state(
                GenderTextChange(
                    model,
                    value as Intent.ClickButtonGenderIntent
                )
            )
        )
    }
}
