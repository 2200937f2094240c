/*
 * Handles a gender click by rebuilding the gender list from the view model's current state at emit
 * time and sending the resulting snapshot pair downstream.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

import kotlinx.coroutines.flow.FlowCollector

internal class FormGenderCollector<T>(
    private val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: RegistrationFormViewModel,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val intent = value as Intent.ClickItemGenderIntent
        // Only the gender at the clicked index stays checked
        val genders = viewModel.currentState.genders.mapIndexed { genderIndex, gender ->
            when (genderIndex) {
                // An index outside the list matches no item, so all genders end up unchecked. For
                // example, with three genders, index 1 gives [false, true, false] and index 5
                // gives all false.
                intent.index -> gender.copy(isChecked = true)
                else -> gender.copy(isChecked = false)
            }
        }

        downstream.emit(viewModel.snapshot(GendersUpdatedSnapshot(genders)))
    }
}
