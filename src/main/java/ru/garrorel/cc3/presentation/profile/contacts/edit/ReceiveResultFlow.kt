/*
 * Turns a result delivered back to the edit screen into a flow of view-model state updates. A
 * country id goes through the phone-mask use case and PhoneMaskFlow, a phone number becomes a
 * single update from ReceivePhoneNumberStateUpdate, and a missing result gives a flow that emits
 * nothing.
 */
package ru.garrorel.cc3.presentation.profile.contacts.edit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import ru.garrorel.cc3.domain.base.usecases.GetPhoneMaskByCountryIdUseCase

class ReceiveResultFlow(
    private val model: ContactEditViewModel,
    private val getPhoneMaskByCountryIdUseCase: GetPhoneMaskByCountryIdUseCase
) {

    operator fun invoke(
        intent: Intent.ReceiveResultIntent
    ): Flow<Pair<State.() -> State, List<State.() -> Effect>>> {
        return when (intent.result) {
            is ContactEditViewModel.InputResult.CountryId -> {
                // The use case is called here with the country id, and its result is handed to
                // PhoneMaskFlow together with the model.
                PhoneMaskFlow(getPhoneMaskByCountryIdUseCase(intent.result.id), model)
            }
            is ContactEditViewModel.InputResult.PhoneNumber -> {
                // flowOf emits this one update and then completes.
                flowOf(model.state(ReceivePhoneNumberStateUpdate(model, intent)))
            }
            // A null result completes without emitting, so the state stays unchanged.
            null -> emptyFlow()
        }
    }
}
