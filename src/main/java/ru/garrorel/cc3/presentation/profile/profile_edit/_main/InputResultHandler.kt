/*
 * Builds the handler that turns each input result of the profile edit screen into a flow of state
 * changes and effects. Phone number, address and email results yield a one-item flow holding a
 * single state update. Both language results follow the locale flow instead, pass each mapped
 * value to the matching update and then emit a state update built from it.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit._main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach
import ru.garrorel.cc3.domain.base.usecases.GetLocaleUseCase

@Suppress("FunctionName")
internal fun InputResultHandler(
    viewModel: ProfileEditViewModel,
    getLocaleUseCase: GetLocaleUseCase,
): suspend (ProfileEditViewModel.InputResult) -> Flow<Pair<(State) -> State, List<(State) -> Effect>>> = { inputResult ->
    when (inputResult) {
    is ProfileEditViewModel.InputResult.PhoneNumber -> flowOf(
        viewModel.state(
            ProfileEditViewModelPhoneNumberState(
                viewModel = viewModel,
                result = inputResult
            )
        )
    )
    is ProfileEditViewModel.InputResult.CommunicationLanguage -> {
        // onEach runs the update before LanguageStateFlow receives the value, so the update
        // repeats on every locale emission, not just once.
        getLocaleUseCase()
            .let { CommunicationLanguageFlow(it, inputResult) }
            .onEach { ProfileLanguageUpdate(viewModel)(it) }
            .let { LanguageStateFlow(it, viewModel) }
    }
    is ProfileEditViewModel.InputResult.ConsultationLanguages -> {
        getLocaleUseCase()
            .let { ConsultationLanguagesFlow(it, inputResult) }
            .onEach { ProfileLanguagesUpdate(viewModel)(it) }
            .let { LanguagesStringFlow(it, viewModel) }
    }
    is ProfileEditViewModel.InputResult.Address -> {
        // The profile is changed when the handler runs, before the returned flow is collected, so
        // the reason is stored even if that flow is never collected. A null profile stays null.
        viewModel._profile = viewModel._profile?.copy(
            addressChangeReason = inputResult.reason
        )
        flowOf(viewModel.state(AddressStateUpdate(inputResult)))
    }
    is ProfileEditViewModel.InputResult.Email -> flowOf(
        viewModel.state(
            EmailStateUpdate(inputResult)
        )
    )
}
}
