/*
 * Handles the next button by returning the view model's stream of reducer-and-effect pairs for
 * either a consultant search or a forward navigation.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step2

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.Flow

class NextButtonHandler(
    private val viewModel: RegistrationNewStep2ViewModel,
    private val handle: SavedStateHandle
) : suspend (Intent.ClickButtonNextIntent) -> Flow<Pair<((State) -> State), List<(State) -> Effect>>> {
    override suspend fun invoke(intent: Intent.ClickButtonNextIntent): Flow<Pair<((State) -> State), List<(State) -> Effect>>> {
        val selectedConsultant = viewModel.currentState.consultant
        // With no consultant in the current state this searches; once one is set, the button moves
        // on with its id and the saved state handle.
        return if (selectedConsultant == null) {
            viewModel.searchConsultant()
        } else {
            viewModel.navigateNext(handle, selectedConsultant.id)
        }
    }
}
