/*
 * Wraps RestartAppEffectAction in the view model's effect call for use when loading hits an
 * unauthorized error.
 */
package ru.garrorel.cc3.presentation.profile.offices

class RestartAppAction(
  private val viewModel: OfficesViewModel,
) : Function0<Pair<Function1<State, State>, List<(State) -> Effect>>> {
  override fun invoke(): Pair<Function1<State, State>, List<(State) -> Effect>> = viewModel.effect(RestartAppEffectAction())
}
