/*
 * Turns each email-change intent into the reducer-and-effects pair from viewModel.state and emits
 * it downstream, in arrival order.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit._main

import kotlinx.coroutines.flow.FlowCollector

public class ProfileEditViewModelMap12Collector<T>(
  private val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
  private val viewModel: ProfileEditViewModel,
) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    // Any other value type throws ClassCastException here.
    val it = value as Intent.ChangeTextEmailIntent
      downstream.emit(viewModel.state(ProfileEditViewModelChangeEmailState(viewModel, it)))
  }
}
