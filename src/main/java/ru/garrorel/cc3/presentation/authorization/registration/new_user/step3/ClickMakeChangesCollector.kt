/*
 * Turns each make-changes click into one navigation effect that carries registration data fetched
 * through the view model at click time, emitted downstream as a reducer and effect-list pair.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step3

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.FlowCollector
import ru.garrorel.cc3.domain.base.entities.auth.RegistrationData

class ClickMakeChangesCollector<T>(
    private val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: RegistrationNewStep3ViewModel,
    private val handle: SavedStateHandle,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Any other value fails this cast with ClassCastException, so the source must emit only
        // this intent.
        value as Intent.ClickButtonMakeChangesIntent
        val data: RegistrationData = viewModel.getRegistrationData(handle)
        downstream.emit(viewModel.effect(NavigateToMakeChangeAction(data)))
    }
}
