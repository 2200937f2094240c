/*
 * Ignores the state and yields a city-search navigation effect carrying the view model's
 * _countryId, read at invoke time.
 */
package ru.garrorel.cc3.presentation.profile.statements.to_distributor

internal class NavigateToCitySearchEffectLambda(
  private val viewModel: StatementToDistributorViewModel,
) : Function1<State, Effect> {
  override operator fun invoke(it: State): Effect = (Effect.NavigateToCitySearchEffect(viewModel._countryId))
}
