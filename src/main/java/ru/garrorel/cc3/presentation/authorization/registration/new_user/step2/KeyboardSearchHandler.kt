/*
 * Handles the keyboard search action by returning the view model's stream of reducer-and-effect
 * pairs for either a search or a forward navigation.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step2

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.Flow

class KeyboardSearchHandler(
    private val viewModel: RegistrationNewStep2ViewModel,
    private val handle: SavedStateHandle
) : suspend (Intent.ClickKeyboardSearchIntent) -> Flow<Pair<((State) -> State), List<(State) -> Effect>>> {
    override suspend fun invoke(intent: Intent.ClickKeyboardSearchIntent): Flow<Pair<((State) -> State), List<(State) -> Effect>>> {
        val selectedConsultant = viewModel.currentState.consultant
        // With no consultant yet this starts a search; once one is set, the same key moves on with
        // its id and the saved state handle.
        return if (selectedConsultant == null) {
            viewModel.searchConsultant()
        } else {
            viewModel.navigateNext(handle, selectedConsultant.id)
        }
    }
}
