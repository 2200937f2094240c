package ru.garrorel.cc3.presentation.authorization.registration.new_user.step1

import androidx.lifecycle.SavedStateHandle

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

import ru.garrorel.cc3.domain.base.extensions.flatMapThrough

// The stored country id is only used when restoring the form after a field error.
internal suspend inline fun RegistrationNewStep1ViewModel.transformCountryMask(
  collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
  value: Unit,
  handle: SavedStateHandle
): Unit = collector.emitAll(
  PhoneMaskLocaleFlow(
    upstream = getPhoneMaskByLocaleOrCountryUseCase(
      countryId = if (isErrorField) _countryId else ""
    ),
    handle = handle,
    viewModel = this@transformCountryMask
  ).flatMapThrough(LogSignUpScreenView(viewModel = this@transformCountryMask))
)
