/*
 * Returns the view model's effect result carrying a restart-app effect, taking no input and
 * reading no state.
 */
package ru.garrorel.cc3.presentation.profile.bonus_transfer

class RecipientRestartHandler(
    private val viewModel: BonusTransferViewModel,
) : () -> Pair<(State) -> State, List<(State) -> Effect>> {
    override fun invoke(): Pair<(State) -> State, List<(State) -> Effect>> =
        viewModel.effect { Effect.RestartAppEffect }
}
