/*
 * Turns a gender-item click into a GendersSnapshot in which only the clicked item is checked, and
 * emits the value that model.snapshot builds downstream.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step1

import kotlinx.coroutines.flow.FlowCollector

class ClickGenderIntentCollector<T>(
    private val downstream: FlowCollector<Pair<State.() -> (State), List<State.() -> (Effect)>>>,
    private val model: RegistrationNewStep1ViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        value as Intent.ClickItemGenderIntent

        val genders = model.currentState.genders
        // With 3 genders and index 1, the isChecked flags become false, true, false. An
        // out-of-range index leaves all of them unchecked.
        val updatedList = genders.mapIndexed { index, item ->
            item.copy(isChecked = index == value.index)
        }

        model.snapshot(GendersSnapshot(updatedList)).apply { downstream.emit(this) }
    }
}
