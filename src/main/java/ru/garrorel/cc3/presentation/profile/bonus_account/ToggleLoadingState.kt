/*
 * Wraps each loading flag in LoadingCoverUpdate and returns it as a state-only result.
 */
package ru.garrorel.cc3.presentation.profile.bonus_account

internal class ToggleLoadingState(private val model: BonusAccountViewModel) :
    (Boolean) -> Pair<(State) -> State, List<(State) -> Effect>> {
    override fun invoke(loading: Boolean) =
        model.state(LoadingCoverUpdate(loading))
}
