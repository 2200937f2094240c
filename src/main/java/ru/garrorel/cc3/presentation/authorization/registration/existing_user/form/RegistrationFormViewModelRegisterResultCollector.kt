package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

import kotlinx.coroutines.flow.FlowCollector

import ru.garrorel.cc3.domain.authorization.registration.CheckEmailAndRegisterUseCase
import ru.garrorel.cc3.domain.base.entities.auth.RegistrationData

// Turns each registration result into a state or effect update
class RegistrationFormViewModelRegisterResultCollector<T>(private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>, private val viewModel: RegistrationFormViewModel, private val data: RegistrationData) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    // Every upstream value must be a use-case Result, or this cast throws. The when covers every
    // case, so each result emits exactly one update.
    collector.emit(when (val result = value as CheckEmailAndRegisterUseCase.Result) {
              is CheckEmailAndRegisterUseCase.Result.Success -> {
                  // Success leaves state unchanged and emits only an effect carrying the submitted
                  // e-mail.
                  viewModel.effect(NavigateToSuccessEffectMapper(data))
              }
              is CheckEmailAndRegisterUseCase.Result.Failure -> when (result.error) {
                  // Both failures set the field errors in state, drop the cover and emit no effect.
                  CheckEmailAndRegisterUseCase.Result.Failure.Error.NON_UNIQUE_EMAIL -> {
                      viewModel.state(EmailDuplicateErrorUpdate(viewModel))
                  }
                  CheckEmailAndRegisterUseCase.Result.Failure.Error.DUPLICATE_PERSON -> {
                      viewModel.state(FieldErrorsUpdate(viewModel))
                  }
              }
          })
  }
}
