/*
 * Turns a loading flag into the view model's state-and-effects pair by applying CoverLoadingUpdate
 * through its state() call.
 */
package ru.garrorel.cc3.presentation.profile.offices

class CoverLoadingAction(
  private val viewModel: OfficesViewModel,
) : Function1<Boolean, Pair<Function1<State, State>, List<(State) -> Effect>>> {
  override fun invoke(p1: Boolean): Pair<Function1<State, State>, List<(State) -> Effect>> = viewModel.state(CoverLoadingUpdate(
      loading = p1,
  ))
}
