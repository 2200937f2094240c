/*
 * Turns each birthday-block click intent into the pair from
 * viewModel.snapshot(ShowDateDialogSnapshot) and emits that pair downstream.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step1

import kotlinx.coroutines.flow.FlowCollector

class ClickBlockBirthdayMapCollector<T>(
    private val downstream: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>,
    private val viewModel: RegistrationNewStep1ViewModel,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The cast only asserts the type: any other value throws ClassCastException, so upstream
        // must deliver just this intent.
        @Suppress("UNUSED_VARIABLE")
        value as Intent.ClickBlockBirthdayIntent
        val stateUpdate = viewModel.snapshot(ShowDateDialogSnapshot)

        downstream.emit(stateUpdate)
    }
}
