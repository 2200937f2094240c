/*
 * Wraps LoadingStateChange for the given flag into the view model's state-and-effects pair.
 */
package ru.garrorel.cc3.presentation.profile.bonus_transfer

internal class LoadingToggleHandler(
    private val model: BonusTransferViewModel,
) : (Boolean) -> Pair<(State) -> State, List<(State) -> Effect>> {
    override fun invoke(isLoading: Boolean) = model.state(LoadingStateChange(isLoading))
}
